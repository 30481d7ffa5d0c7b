/*
 * Wraps one nullable status string, which is empty when no argument is passed.
 */
package com.telmefen.imuthoot.data.api.response

data class VerifyTopUpOTPResponse(
    var status: String? = ""
)
