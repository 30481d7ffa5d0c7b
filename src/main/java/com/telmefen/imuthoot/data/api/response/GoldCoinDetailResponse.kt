/*
 * Pairs a numeric code and status string with non-null SchemeDetails.
 */
package com.telmefen.imuthoot.data.api.response

data class GoldCoinDetailResponse(
        val code: Int,
        val status: String,
        val schemedetails: SchemeDetails
)
