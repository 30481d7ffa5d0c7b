/*
 * Carries the result of a repayment update as a numeric response_code and a message text.
 */
package com.telmefen.imuthoot.data.api.response

data class PLRepayUpdatePaymentResponse(
    val response_code: Int,
    val message: String
)
