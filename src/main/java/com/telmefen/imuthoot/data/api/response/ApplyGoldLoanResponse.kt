/*
 * Two nullable lead IDs plus a required, non-null error message and status.
 */
package com.telmefen.imuthoot.data.api.response

data class ApplyGoldLoanResponse(
    var onle_lead_id: String?,
    var crm_leadid: String?,
    var error_msg: String,
    var status: String
)
