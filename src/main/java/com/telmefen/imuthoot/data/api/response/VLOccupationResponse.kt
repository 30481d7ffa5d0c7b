/*
 * Holds an occupation id, name and caution flag as nullable fields defaulting to zero or empty.
 */
package com.telmefen.imuthoot.data.api.response

data class VLOccupationResponse(
    var is_caution_profile: Int? = 0,
    var occupation_id: Int? = 0,
    var occupation_name: String? = "",
)
