/*
 * Holds an OTP generation result: a status flag and two mobile number strings.
 */
package com.telmefen.imuthoot.data.api.response

data class VLRepayGenerateOtpResponse(
    var otp_status: Boolean,
    var mobile_number: String,
    var repayer_number: String
)
