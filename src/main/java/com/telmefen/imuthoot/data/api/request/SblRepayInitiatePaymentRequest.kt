/*
 * Carries a repayment's gateway transaction details, with amounts and dates held as strings.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * gateway_refno, pg_type and the three status fields have no default, so callers must supply them.
 */
data class SblRepayInitiatePaymentRequest(
    val customer_id: String? = null,
    val gateway_refno: String,
    val pg_type: String,
    val loan_id: String? = null,
    val orgunit_id: String? = null,
    val pg_status: String,
    val recon_status: String,
    val status: String,
    val transaction_amount: String? = null,
    val transaction_date: String? = null,
    val transaction_type: String? = null,
    var loan_type: String? = null
)
