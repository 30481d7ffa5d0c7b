/*
 * Holds a loan number and emi_amount, both empty strings by default.
 */
package com.telmefen.imuthoot.data.api.request

data class VLLoanDetailRequest(
    var loan_number: String = "",
    var emi_amount: String = ""
)
