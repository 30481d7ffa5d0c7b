/*
 * Holds two nullable string fields, each defaulting to an empty string.
 */
package com.telmefen.imuthoot.data.api.response

data class AVLRelationshipResponse(
    var list_value: String? = "",
    var value_detid: String? = ""
)
