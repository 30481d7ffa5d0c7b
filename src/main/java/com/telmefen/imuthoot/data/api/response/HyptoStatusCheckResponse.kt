/*
 * Holds nullable, mutable status fields; every field has a default, so a no-argument constructor
 * is available.
 */
package com.telmefen.imuthoot.data.api.response

data class HyptoStatusCheckResponse(
    var upi_id: String? = "",
    var amount: Double? = 0.0,
    var order_id: String? = "",
    var note: String? = "",
    var expiry_time: String? = "",
    var status: String? = "",
    var created_at: String? = "",
    var bank_ref_num: String? = "",
    var connected_banking: Boolean? = false,
    var bank: String? = "",
    var udf1: String? = "",
    var udf2: String? = "",
    var udf3: String? = "",
    var validation_account_number: Any? = Any(),
    var validation_account_ifsc: Any? = Any(),
    var payer_account_number: String? = "",
    var completion_time: String? = "",
    var payment_txn_ids: Any? = Any()
)
