package com.telmefen.imuthoot.data.api.response

/** What the server found of a renewal's gateway order (api/verify-gcr): whether it was paid, and the loan renewed. */
data class PGVerificationResponse(
    var status: String? = null,
    var order_id: String? = null,
    var amount: String? = null,
    var new_loan_number: String? = null
)
