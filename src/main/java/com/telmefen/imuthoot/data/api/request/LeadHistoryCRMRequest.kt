/*
 * Carries one optional CRM lead id, null by default, as a request payload.
 */
package com.telmefen.imuthoot.data.api.request

data class LeadHistoryCRMRequest(
    var crm_lead_id: String? = null,

)
