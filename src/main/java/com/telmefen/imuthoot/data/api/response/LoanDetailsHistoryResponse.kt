/*
 * Describes one repayment entry: date, mode, category and a nullable amount.
 */
package com.telmefen.imuthoot.data.api.response

data class LoanDetailsHistoryResponse(
    val repayment_date: String,
    val repayment_amount: Double?,
    val repay_mode: String,
    val transaction_category: String
)
