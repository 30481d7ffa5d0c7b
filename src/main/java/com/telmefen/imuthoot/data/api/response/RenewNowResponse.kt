package com.telmefen.imuthoot.data.api.response

/** A renewal's order at the PayGov gateway: its id and the amount to pay. */
data class RenewNowResponse(
    var order_id: String? = null,
    var amount: String? = null
)
