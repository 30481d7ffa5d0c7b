/*
 * Bundles the payment result as strings; only email may be omitted, and it then defaults to empty.
 */
package com.telmefen.imuthoot.data.api.request

data class HLRepayUpdateRequest(
    val amount_paid:String,
    val gateway_response:String,
    val mobile_number:String,
    val txn_id:String,
    val loan_number:String,
    val email:String=""
)
