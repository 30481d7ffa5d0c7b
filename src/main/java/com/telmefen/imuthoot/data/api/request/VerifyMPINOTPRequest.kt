/*
 * Holds secret key, OTP and custdet_id; all three lack defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifyMPINOTPRequest(
    var secret_key: String,
    var otp: String,
    var custdet_id: String,
)
