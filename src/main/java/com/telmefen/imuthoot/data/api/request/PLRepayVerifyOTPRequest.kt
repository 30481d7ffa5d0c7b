/*
 * Groups four optional strings; each defaults to null, so callers may fill any subset by name.
 */
package com.telmefen.imuthoot.data.api.request

data class PLRepayVerifyOTPRequest(
    val mobile_no: String? = null,
    val otp: String? = null,
    val customer_code: String? = null,
    val loan_number: String? = null
)
