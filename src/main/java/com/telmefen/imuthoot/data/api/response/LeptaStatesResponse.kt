/*
 * Carries one state's numeric id, name and optional code, which defaults to empty.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaStatesResponse(
    val state_id: Double,
    val state_name: String,
    var state_code: String? = ""
)
