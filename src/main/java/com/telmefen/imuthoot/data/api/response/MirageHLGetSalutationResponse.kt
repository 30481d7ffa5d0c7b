/*
 * Pairs a list_value string with an Int value_detid, unlike the String value_detid in the customer
 * profile and KYC document responses.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetSalutationResponse(
    val list_value: String,
    val value_detid: Int
)
