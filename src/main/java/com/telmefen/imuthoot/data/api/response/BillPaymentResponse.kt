/*
 * Wraps one nullable bharat_pay_url whose default lets the object be built with no arguments.
 */
package com.telmefen.imuthoot.data.api.response

data class BillPaymentResponse(
    var bharat_pay_url: String? = ""
)
