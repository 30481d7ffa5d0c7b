/*
 * Groups transaction identifiers, pg_type and total_amount_paid as strings; only customer_id may
 * be null or omitted.
 */
package com.telmefen.imuthoot.data.api.request

data class MGBCUpdatePGTypeRequest(
    var customer_id: String? = null,
    val merchanttxnid: String,
    val txn_id: String,
    val pg_type: String,
    val total_amount_paid: String
)
