/*
 * Carries a scratch card transaction id and two status strings, none of them optional.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateScratchCardStatusRequest(
    var scratch_cards_tran_id: String,
    var current_status: String,
    var status: String
)
