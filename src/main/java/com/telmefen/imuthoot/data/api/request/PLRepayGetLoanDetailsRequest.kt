/*
 * Loan-details request where repayment_type and mobile_number are required and both ids default to
 * null.
 */
package com.telmefen.imuthoot.data.api.request

data class PLRepayGetLoanDetailsRequest(
    val loan_id: String? = null,
    val orgUnit_id: String? = null,
    val repayment_type: String,
    val mobile_number: String
)
