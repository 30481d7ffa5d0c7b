/*
 * Payment record whose gateway reference, gateway type and status fields are required, while the
 * customer, loan and transaction details may be left null.
 */
package com.telmefen.imuthoot.data.api.request

data class PLRepayInitiatePaymentRequest(
    val customer_id: String? = null,

    val gateway_refno: String,

    val gateway_type: String,

    val loan_id: String? = null,

    val orgunit_id: String? = null,

    val pg_status: String,

    val recon_status: String,

    val status: String,

    val transaction_amount: String? = null,

    val transaction_date: String? = null,

    val transaction_type: String? = null
)
