/*
 * Holds the reply to starting a UPI payment: amount, bank and references, order id, status, three
 * udf strings and the UPI id.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Every field has a default, so the class can be built with no arguments.
 */
data class InitHyptoUPIPayResponse(
    var amount: Double? = 0.0,
    var bank: String? = "",
    var bank_ref_num: String? = "",
    var connected_banking: Boolean? = false,
    var created_at: String? = "",
    var expiry_time: String? = "",
    var note: String? = "",
    var order_id: String? = "",
    var payer_account_number: String? = "",
    var status: String? = "",
    var udf1: String? = "",
    var udf2: String? = "",
    var udf3: String? = "",
    var upi_id: String? = "",
    var validation_account_ifsc: Any? = Any(),
    var validation_account_number: Any? = Any()
)
