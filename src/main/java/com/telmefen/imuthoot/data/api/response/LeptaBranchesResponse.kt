/*
 * Models one organisational unit with a required integer id and name.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaBranchesResponse(
    val org_unitid: Int,
    val unit_name: String,
    var unit_code: String? = "",
    var org_type_id: Double? = 0.0,
    var state_id: Double? = 0.0
)
