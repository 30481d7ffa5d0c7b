/*
 * Carries one loan's amounts (received, charged, due and outstanding) with customer contact
 * details and unit codes; email is the only field that may be null.
 */
package com.telmefen.imuthoot.data.api.response

data class PLRepayGetLoanDetailsResponse(
    val abbreviation: String,
    val adv_amount_received: Double,
    val charge_amount: Double,
    val cust_code: String,
    val cust_name: String,
    val email: String?,
    val emi_amount: Int,
    val interest_due: Double,
    val loan_amount: Double,
    val loan_number: Int,
    val mobile: String,
    val pending_instalments: Double,
    val principal_due: Double,
    val principal_outs: Double,
    val product_short_name: String,
    val unit_code: String,
    val unit_name: String
)
