/*
 * Read-only pair of strings where only value_group_id must be passed; parent_id defaults to "0".
 */
package com.telmefen.imuthoot.data.api.request

data class RetrievePLCRMMasterValuesRequest(
    val parent_id: String ="0",
    val value_group_id: String
)
