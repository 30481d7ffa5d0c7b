/*
 * Holds the values reported after a payment attempt, from transaction ids and amount paid to the
 * raw gateway response.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * No field has a default; loan_pay_mode and is_bank_linked are Ints, while every other field,
 * amount included, is a String.
 */
data class MGBCPaymentUpdateRequest(
    val tokenid: String,
    val loan_pay_mode: Int,
    val loan_account_number: String,
    val customer_name: String,
    val phone_number : String,
    val emailid: String,
    val txn_id : String,
    val merchanttxnid: String,
    val amount_paid : String,
    val pg_type : String,
    val gateway_response : String,
    val scratch_card_trans_type : String,
    val is_bank_linked: Int
)
