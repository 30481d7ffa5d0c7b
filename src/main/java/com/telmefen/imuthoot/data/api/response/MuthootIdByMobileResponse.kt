package com.telmefen.imuthoot.data.api.response

/**
 * Holds branch_name and muthoot_id strings together as one immutable value object.
 */
data class MuthootIdByMobileResponse(
    val branch_name: String,
    val muthoot_id: String
)
