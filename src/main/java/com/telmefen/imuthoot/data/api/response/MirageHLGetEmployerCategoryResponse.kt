/*
 * Groups an Int agency_master_id with category_code and description strings as one immutable
 * value.
 */
package com.telmefen.imuthoot.data.api.response

data class MirageHLGetEmployerCategoryResponse(
    val agency_master_id: Int,
    val category_code: String,
    val description: String
)
