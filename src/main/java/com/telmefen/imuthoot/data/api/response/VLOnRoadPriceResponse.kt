/*
 * Holds an interest rate range, on-road price and price id, all nullable and defaulting to zero.
 */
package com.telmefen.imuthoot.data.api.response

data class VLOnRoadPriceResponse(
    var interest_rate_from: Double? = 0.0,
    var interest_rate_to: Double? = 0.0,
    var on_road_price: Long? = 0,
    var price_id: Long? = 0,
)
