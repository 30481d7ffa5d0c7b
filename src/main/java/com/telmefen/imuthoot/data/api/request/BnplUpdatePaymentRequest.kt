/*
 * Holds one loan payment update as a data class; only customer_id and loan_type are var and can
 * change after construction, and loan_type defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class BnplUpdatePaymentRequest(
    val orgunit_code: String,
    val orgunit_id: String,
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
    var loan_type:String?=null,
)
