/*
 * Holds a uuid and a non-null otp_status that defaults to false when omitted.
 */
package com.telmefen.imuthoot.data.api.response

data class ForgotUsernameResponse(
    var uuid : String,
    var otp_status : Boolean = false

)
