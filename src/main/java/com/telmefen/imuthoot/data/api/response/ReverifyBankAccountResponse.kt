/*
 * Bank reverification reply; the esign and pennydrop flags are Ints, and nsdl_log_id is a Double.
 */
package com.telmefen.imuthoot.data.api.response

data class ReverifyBankAccountResponse(
    val cust_bank_det_id: String,
    val is_esign_enabled: Int,
    val is_pennydrop_enabled: Int,
    val nsdl_log_id: Double,
    val xml: String
)
