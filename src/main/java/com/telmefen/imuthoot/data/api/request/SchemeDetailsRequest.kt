/*
 * Scheme details fields; journey_status defaults to 7, and is_topup and topup_source must be
 * given.
 */
package com.telmefen.imuthoot.data.api.request

data class SchemeDetailsRequest(
    var customer_id:Int? = 0,
    var loan_advanceid:Int? = 0,
    var is_topup: Int,
    var topup_source: String,
    var journey_status:Int=7

)
