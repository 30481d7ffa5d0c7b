/*
 * Wraps a single non-null token string from OTP verification.
 */
package com.telmefen.imuthoot.data.api.response

data class QuickPayVerifyOtpResponse(
    val token:String
)
