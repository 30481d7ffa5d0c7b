package com.telmefen.imuthoot.data.api.response

/** A started transaction: its id and the page where the customer completes it (e-sign of the new loan). */
data class InitiateTransactionResponse(
    var transaction_id: String? = null,
    var gatewayEntryPointUrl: String = ""
)
