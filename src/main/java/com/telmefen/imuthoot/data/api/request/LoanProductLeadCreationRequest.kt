/*
 * Mutable data holder that pairs a product id with a campaign id.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanProductLeadCreationRequest(
    var product_id: Int,
    var campaign_id: Int
)
