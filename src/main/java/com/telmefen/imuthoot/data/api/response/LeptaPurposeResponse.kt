/*
 * Flattens three levels into one record: sub-purpose, travel purpose and purpose type, each with
 * an id and name.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaPurposeResponse(
    val sub_purpose_id: Int,
    val sub_purpose_name: String,
    val description: String,
    val travel_purpose_id: Int,
    val travel_purpose_name: String,
    val purpose_type: String,
    val purpose_type_id: Int
)
