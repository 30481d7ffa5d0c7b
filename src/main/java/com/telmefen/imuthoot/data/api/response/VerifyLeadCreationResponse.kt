/*
 * Every field is a non-null string, so each value must be supplied at construction.
 */
package com.telmefen.imuthoot.data.api.response

data class VerifyLeadCreationResponse(
    val crm_leadid: String,
    val error_msg: String,
    val lead_status: String,
    val is_user_registered: String,

)
