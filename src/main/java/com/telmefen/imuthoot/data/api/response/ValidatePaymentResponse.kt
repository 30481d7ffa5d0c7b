/*
 * Holds a payment validation reply in which every field is nullable and defaults to null. Only
 * gateway_details is read-only.
 */
package com.telmefen.imuthoot.data.api.response

data class ValidatePaymentResponse(
    var status: Boolean? = null,
    var transaction_id: String? = null,
    var payments: List<PaymentResponse>? = null,
    val gateway_details: GatewayDetails? = null
)
