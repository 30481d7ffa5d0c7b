/*
 * Carries customer ID, loan advance ID and journey status; unset fields default to empty string or
 * zero.
 */
package com.telmefen.imuthoot.data.api.request

data class TopupOTPRequest(
    var customer_id: String? = "",
    var loan_advanceid: Long? = 0,
    var journey_status: Int = 0
)
