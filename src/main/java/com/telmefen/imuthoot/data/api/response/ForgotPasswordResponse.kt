/*
 * Holds a uuid and a status string, with a nullable otp_status that defaults to false.
 */
package com.telmefen.imuthoot.data.api.response

data class ForgotPasswordResponse(
    var uuid: String,
    var otp_status: Boolean? = false,
    var status: String

)
