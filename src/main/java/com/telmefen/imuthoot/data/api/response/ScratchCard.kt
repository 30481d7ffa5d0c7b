/*
 * Scratch card transaction id and value, each null unless supplied.
 */
package com.telmefen.imuthoot.data.api.response

data class ScratchCard(
    val scratch_cards_tran_id: String? = null,
    val scratch_cardvalue: String? = null,
    )
