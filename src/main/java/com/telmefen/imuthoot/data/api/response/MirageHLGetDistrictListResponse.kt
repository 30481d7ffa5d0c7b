/*
 * Holds a district name string with its Int districtid; equality compares both fields.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetDistrictListResponse(
    val district: String,
    val districtid: Int
)
