/*
 * Holds a mobile number together with otp_status and sms strings.
 */
package com.telmefen.imuthoot.data.api.response

data class PLRepayGetLoanListResponse(
    val mobile: String,
    val otp_status: String,
    val sms: String
)
