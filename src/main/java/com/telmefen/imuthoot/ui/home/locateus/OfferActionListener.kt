package com.telmefen.imuthoot.ui.home.locateus

import com.telmefen.imuthoot.data.api.response.Location

/** What the branch locator's lists and search hand back to the screen. */
interface OfferActionListener {
    fun addFavourite(branchId: Int, verticalId: String)

    fun removeFavourite(branchId: Int)

    fun searchLocation(search: String?, saveSearch: Boolean)

    fun showBranchDetails(location: Location)
}
