/*
 * Immutable data class pairing two String fields, list_value and value_detid, compared by value.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetCustomerProfileResponse(
    val list_value: String,
    val value_detid: String
)
