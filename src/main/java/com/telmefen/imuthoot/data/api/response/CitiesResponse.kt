/*
 * Immutable pair of non-null strings: an id and a city name.
 */
package com.telmefen.imuthoot.data.api.response

data class CitiesResponse(
    val id: String,
    val city: String
)
