/*
 * Wraps one required customer code string in a mutable data class.
 */
package com.telmefen.imuthoot.data.api.request

data class CrmLoyaltyPointsRequest(
    var crm_cust_code: String
)
