package com.telmefen.imuthoot.data.api.response

import com.google.gson.annotations.SerializedName

/** The featured loan schemes, as the featured-loans list reads them (featuredLoans). */
data class FeaturedLoansResponse(
    @SerializedName("featured_loans")
    val featuredLoans: List<FeaturedLoanResponse>? = null
)
