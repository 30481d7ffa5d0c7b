/*
 * Holds the fields sent to update a repayment's gateway type; only loan_type is optional.
 */
package com.telmefen.imuthoot.data.api.request

data class SblRepayUpdatePgTypeRequest(
    val customer_id: String,
    val pg_type: String,
    val gateway_refno: String,
    val total_amount_paid: String,
    val txn_id: String,
    var loan_type: String? = null
)
