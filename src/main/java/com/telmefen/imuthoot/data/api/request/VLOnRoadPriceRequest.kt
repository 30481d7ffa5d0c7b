/*
 * Holds district, state and vehicle ids as nullable strings, each empty by default.
 */
package com.telmefen.imuthoot.data.api.request

data class VLOnRoadPriceRequest(
    var district_id: String? = "",
    var state_id: String? = "",
    var vehicle_id: String? = ""
)
