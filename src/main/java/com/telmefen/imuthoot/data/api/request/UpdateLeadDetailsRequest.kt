/*
 * Carries three lead IDs that must be given, plus crm_message defaulting to empty, type to "2" and
 * uuid to null.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateLeadDetailsRequest(
    var onle_lead_id: String,
    var crm_lead_id: String,
    val crm_message: String = "",
    var mirage_lead_id: String,
    val type: String = "2",
    var uuid: String? = null
)
