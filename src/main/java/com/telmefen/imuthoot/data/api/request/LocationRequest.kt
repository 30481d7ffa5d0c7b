/*
 * Holds a filter string, a location type and coordinates; latitude and longitude default to 0.0.
 */
package com.telmefen.imuthoot.data.api.request

data class LocationRequest(
    var filter_string: String? = null,
    var location_type: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    val radius: Int =10
)
