/*
 * Holds one scratch-card reward: result count, transaction id, card value and status.
 */
package com.telmefen.imuthoot.data.api.response

data class Reward (
    var result_count:Double,
    var scratch_cards_tran_id:Int,
    var scratch_card_value:Double,
    var status:Int
)
