/*
 * Carries bank-account detail results: integer flags, a Double log ID and XML text, all required
 * and non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class AddCustomerBanAccountDetailsResponse(
    val billdesk_verification_status: Int,
    val cust_bank_det_id: String,
    val is_active: Int,
    val is_esign_enabled: Int,
    val is_esigned: Int,
    val is_pennydrop_enabled: Int,
    val nsdl_log_id: Double,
    val xml: String
)
