package com.telmefen.imuthoot.data.home

import com.telmefen.imuthoot.data.api.response.DashboardDetailsResponse
import com.telmefen.imuthoot.data.api.response.OffersResponse

/**
 * What the post-login home loaded from the server for the signed-in customer: the offers answer
 * (sections, products, gold rates, banners, blocked features) and the dashboard details (the loan
 * products the customer holds, personalised offers). One instance for the app, so the home and
 * dashboard view models see the same load.
 */
class HomeData {
    @Volatile
    var offers: OffersResponse? = null

    @Volatile
    var details: DashboardDetailsResponse? = null

    /** True once both answers arrived. */
    val isLoaded: Boolean
        get() = offers != null && details != null

    fun clear() {
        offers = null
        details = null
    }
}
