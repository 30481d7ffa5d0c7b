/*
 * Request body listing payments with an optional uuid; journey_status defaults to 4.
 */
package com.telmefen.imuthoot.data.api.request

data class ValidatePaymentRequest(
    var payments: List<Payment>,
    var uuid: String? = null,
    var journey_status: Int = 4
)
