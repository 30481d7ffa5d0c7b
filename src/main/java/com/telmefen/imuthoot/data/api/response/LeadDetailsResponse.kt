/*
 * Holds a lead's ids; crm_lead_id may be null, and status stays null until assigned.
 */
package com.telmefen.imuthoot.data.api.response

import androidx.annotation.Keep

@Keep
data class LeadDetailsResponse(
        val onle_lead_id: Int,
        val crm_product_id: Int,
        val crm_lead_id: String?,
        var status: String? = null
)
