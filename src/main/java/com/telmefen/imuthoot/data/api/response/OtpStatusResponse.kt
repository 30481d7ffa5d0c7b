/*
 * Wraps an OTP status flag, which is false when not supplied.
 */
package com.telmefen.imuthoot.data.api.response

data class OtpStatusResponse(
        var otp_status: Boolean = false
)
