/*
 * Holds a nullable job_id string that defaults to empty.
 */
package com.telmefen.imuthoot.data.api.response

data class GenerateAadhaarOtpResponse(
        var job_id : String? = ""
)
