/*
 * Holds one interest slab with north and south zone limits and rates as text, plus each zone's
 * area names.
 */
package com.telmefen.imuthoot.data.api.response

import androidx.annotation.Keep

/**
 * Only the two area lists lack defaults, so every construction must supply them.
 */
@Keep
data class InterestRate(
    var slab: String = "",
    var north_zone_limit: String = "",
    var north_zone_rate: String = "",
    var south_zone_limit: String = "",
    var south_zone_rate: String = "",
    var south_areas: List<String>,
    var north_areas: List<String>,
)
