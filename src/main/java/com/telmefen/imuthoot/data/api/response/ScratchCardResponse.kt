package com.telmefen.imuthoot.data.api.response

/** A scratch card won on a transaction. */
data class ScratchCardResponse(
    var scratch_cards_tran_id: String? = null,
    var scratch_cardvalue: String? = null
)
