/*
 * Holds customer id and an Int OTP, both nullable with non-null defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class VerifyTopUpOTPRequest(
    var customer_id: String? = "",
    var otp: Int? = 0
)
