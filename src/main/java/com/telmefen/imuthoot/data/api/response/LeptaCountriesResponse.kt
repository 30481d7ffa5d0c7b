/*
 * Models one country entry: a Double id, a required name, and optional codes.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaCountriesResponse(
    val country_id: Double,
    val country_name: String,
    var short_code: String? = "",
    var iso_code: String? = "",
    var is_state_enabled_for_moneygram: Int? = 0,
    var is_swift_code_mandatory: Int? = 0
)
