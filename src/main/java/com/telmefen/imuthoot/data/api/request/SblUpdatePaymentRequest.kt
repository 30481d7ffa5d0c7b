/*
 * Holds customer, loan, gateway and transaction fields for one payment update as a single value
 * object.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Only customer_id is var, so only it can be reassigned after construction; paying_amount is the
 * sole numeric field.
 */
data class SblUpdatePaymentRequest(
    var customer_id: String,
    val gateway_response: String,
    val loan_date: String,
    val loan_id: String,
    val loan_number: String,
    val paying_amount: Double,
    val payment_status: String,
    val pg_type: String,
    val txn_id: String,
    val transaction_type: String,
    val user_email: String,
    val user_first_name: String,
    val mobile_number: String,
    val muthoot_id: String
)
