/*
 * Carries gateway details and an integer transaction id, both required and non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class InitiatePaymentResponse(
    val gateway_details: GatewayDetails,
    val txn_id: Int
)
