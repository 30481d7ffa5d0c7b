/*
 * Pairs a required mobile_number with an otp, both mutable, non-null strings with no defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class HlRepayVerifyOtpRequest(
    var mobile_number: String,
    var otp: String,
)
