/*
 * Groups OtherVerticalLoan items and PersonalisedOffer items into two separate mutable lists.
 */
package com.telmefen.imuthoot.data.api.response

data class DashboardDetailsResponse(
    val other_vertical_loan: ArrayList<OtherVerticalLoan>,
    val personalised_offer: ArrayList<PersonalisedOffer>
)
