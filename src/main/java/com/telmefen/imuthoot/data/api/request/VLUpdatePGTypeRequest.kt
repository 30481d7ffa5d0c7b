/*
 * Request body reporting a transaction's gateway type and total amount paid.
 */
package com.telmefen.imuthoot.data.api.request

data class VLUpdatePGTypeRequest(
    var customer_id: String? = null,

    val txn_id: String,

    val pg_type: String,

    val total_amount_paid: String
)
