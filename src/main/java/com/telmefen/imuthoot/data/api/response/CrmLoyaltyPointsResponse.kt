/*
 * Holds one nullable loyalty_points string that has no default value.
 */
package com.telmefen.imuthoot.data.api.response

data class CrmLoyaltyPointsResponse(
    val loyalty_points: String?,
)
