/*
 * Holds a list_value string and a value_detid integer, both nullable, defaulting to an empty
 * string and zero.
 */
package com.telmefen.imuthoot.data.api.response

data class VLSalutationResponse(
    var list_value: String? = "",
    var value_detid: Int? = 0
)
