/*
 * Carries payment details for a request; only customer id, username, uuid and journey status may
 * be omitted.
 */
package com.telmefen.imuthoot.data.api.request

data class PaymentDetailsRequest(
    var customer_id: String? = null,
    var email: String,
    var mobile: String,
    var pg_type: String,
    var total_amount_paid: String,
    var transaction_id: String,
    var username: String = "",
    var uuid: String? = null,
    var journey_status:Int=6
)
