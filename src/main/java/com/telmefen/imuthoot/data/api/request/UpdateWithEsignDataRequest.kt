/*
 * Carries bank account details, IFSC, Aadhaar name, NSDL log id and XML for an e-sign update, with
 * its flags held as strings.
 */
package com.telmefen.imuthoot.data.api.request

data class UpdateWithEsignDataRequest(
    val account_number: String,
    val cust_bank_det_id: String,
    var customer_name: String? = null,
    var customerid: String? = null,
    val ifsc: String,
    val is_esign_enabled: String,
    val is_esigned: String,
    val is_update: String,
    val name_in_aadhaar: String,
    val nsdl_log_id: String,
    val xml: String
)
