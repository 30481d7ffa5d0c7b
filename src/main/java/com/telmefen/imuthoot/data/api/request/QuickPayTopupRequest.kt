/*
 * Carries four required, read-only string fields for a quick-pay top-up request.
 */
package com.telmefen.imuthoot.data.api.request

data class QuickPayTopupRequest(
    val loan_advance_id: String,
    val loan_no: String,
    val ptype: String,
    val unit_code: String

)
