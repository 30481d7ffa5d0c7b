/*
 * Top-up charge fields; only topup_source has no default, and journey_status defaults to 8.
 */
package com.telmefen.imuthoot.data.api.request

data class TopupChargesRequest(
    var customer_id: String? = "",
    var loan_advanceid: Int? = 0,
    var scheme_id: String? = "",
    var top_up_amount: String? = "",
    var topup_source: String,
    var journey_status:Int=8
)
