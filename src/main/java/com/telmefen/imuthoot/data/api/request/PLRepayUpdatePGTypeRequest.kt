/*
 * Four required text fields pairing a transaction id with its gateway type and amount paid.
 */
package com.telmefen.imuthoot.data.api.request

data class PLRepayUpdatePGTypeRequest(
    val customer_id: String,

    val pg_type: String,

    val total_amount_paid: String,

    val txn_id: String
)
