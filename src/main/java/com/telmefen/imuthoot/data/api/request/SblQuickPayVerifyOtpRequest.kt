/*
 * Holds the fields sent to verify a quick-pay OTP.
 */
package com.telmefen.imuthoot.data.api.request

data class SblQuickPayVerifyOtpRequest(
    var otp: String? = null,
    var customer_id: String? = null,
    var latitude: String = "0.0",
    var longitude: String = "0.0",
    var isRooted: Boolean = false,
    var loan_type: String? = null
)
