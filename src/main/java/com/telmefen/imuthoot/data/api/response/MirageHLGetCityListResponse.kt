/*
 * Pairs a city id with its name.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Equality compares both fields.
 */
data class MirageHLGetCityListResponse(
    val city_id: Int,
    val city_name: String
)
