/*
 * Carries the values sent to start a payment, with defaults for only mode, tenure, charge and
 * message.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * The other six fields have no default and must be passed.
 */
data class VLInitiatePaymentRequest(
    var transaction_mode: String = "1",
    var customer_name: String,
    var loan_number: String,
    var schemetenure: String = "0",
    var transaction_amount: String,
    var charge_amount: String = "0",
    var specialmsg: String = "",
    var dob: String,
    var emi_amount: String,
    var mobile_number: String
)
