/*
 * Wraps one required state_id string, fixed at construction because it is a val.
 */
package com.telmefen.imuthoot.data.api.request

data class MirageHLGetCityOrDistrictListRequest(
    val state_id:String
)
