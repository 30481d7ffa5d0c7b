/*
 * Carries one nullable state_id that defaults to an empty string, not null.
 */
package com.telmefen.imuthoot.data.api.request

data class VLDistrictRequest(
    var state_id : String? = "",
)
