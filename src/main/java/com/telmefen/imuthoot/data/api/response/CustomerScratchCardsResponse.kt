/*
 * Pairs a total reward amount with a reassignable, mutable list of individual rewards.
 */
package com.telmefen.imuthoot.data.api.response

data class CustomerScratchCardsResponse(
    var totalrewards: Double, var reward: ArrayList<Reward>
)
