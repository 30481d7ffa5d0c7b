/*
 * Holds the result of a payment update. Every field is mutable and defaults to zero or null, so an
 * instance can be built with no arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class PaymentUpdateResponse (
    var paying_amount: Long = 0L,
    var payment_status: String? = null,
    var loan_date: String? = null,
    var loan_advanceid: Long  = 0L,
    var num_of_instalments: Int = 0,
    var repayment_response: String? = null,
    var repayment_status: String? = null,
    var loan_number: String? = null
)
