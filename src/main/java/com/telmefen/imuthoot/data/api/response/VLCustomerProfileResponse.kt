/*
 * Pairs a list value with its detail id, both defaulting to empty strings.
 */
package com.telmefen.imuthoot.data.api.response

data class VLCustomerProfileResponse(
        var list_value: String? = "",
        var value_detid: String? = ""
)
