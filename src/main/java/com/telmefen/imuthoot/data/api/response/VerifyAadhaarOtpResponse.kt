/*
 * Holds one nullable URL string, which defaults to empty when constructed without arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class VerifyAadhaarOtpResponse(
    var esigned_url: String? = ""

)
