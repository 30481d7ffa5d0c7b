package com.telmefen.imuthoot.data.api.request

/** What the PayGov gateway answered for a renewal's order, for the server to check. */
data class VerifyGcrRequest(
    var error_message: String? = null,
    var error_code: String? = null,
    var order_id: String? = null,
    var pg_transaction_id: String? = null,
    var auth_transaction_id: String? = null,
    var reference_number: String? = null,
    var amount: String? = null,
    var remarks: String? = null
)
