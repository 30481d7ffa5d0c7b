/*
 * Wraps one required country_id string, fixed at construction because it is a val.
 */
package com.telmefen.imuthoot.data.api.request

data class MirageHLGetSateListRequest(
    val country_id:String
)
