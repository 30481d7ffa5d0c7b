/*
 * Holds an optional list of ScratchCard items, which is null unless a list is passed.
 */
package com.telmefen.imuthoot.data.api.response

data class WithdrawalResponse(
    var scratchcard: ArrayList<ScratchCard>? = null
)
