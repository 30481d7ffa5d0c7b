/*
 * Holds a count and a lead id, defaulting to 0.0 and an empty string.
 */
package com.telmefen.imuthoot.data.api.response

data class VLCheckPANResponse(
        var cnt: Double? = 0.0,
        var leadid: String? = ""
)
