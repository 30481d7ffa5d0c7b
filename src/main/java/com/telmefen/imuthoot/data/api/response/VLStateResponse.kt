/*
 * Holds a state name, a code and a Double stateid, all nullable with empty or zero defaults.
 */
package com.telmefen.imuthoot.data.api.response

data class VLStateResponse(
    var state: String? = "",
    var state_code: String? = "",
    var stateid: Double? = 0.0
)
