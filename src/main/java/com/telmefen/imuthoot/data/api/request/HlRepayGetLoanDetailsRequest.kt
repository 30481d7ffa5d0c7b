/*
 * Groups a loan_number, mobile_number and otp, each a required, mutable, non-null string.
 */
package com.telmefen.imuthoot.data.api.request

data class HlRepayGetLoanDetailsRequest(
    var loan_number: String,
    var mobile_number: String,
    var otp: String
)
