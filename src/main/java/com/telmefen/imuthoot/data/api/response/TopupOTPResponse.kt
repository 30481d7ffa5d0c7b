/*
 * Holds a customer id, OTP status flag and mobile number, each nullable.
 */
package com.telmefen.imuthoot.data.api.response

data class TopupOTPResponse (
    var customerid: String? = "",
    var otp_status: Boolean? = false,
    var user_mobile: String? = ""
)
