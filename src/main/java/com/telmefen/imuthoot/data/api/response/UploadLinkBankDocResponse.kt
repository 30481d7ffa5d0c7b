/*
 * Immutable holder of seven required Int fields: two ids followed by five status or enabled flags.
 */
package com.telmefen.imuthoot.data.api.response

data class UploadLinkBankDocResponse(
    val cust_bank_det_id: Int,
    val nsdl_log_id: Int,
    val is_esign_enabled: Int,
    val is_pennydrop_enabled: Int,
    val is_esigned: Int,
    val billdesk_verification_status: Int,
    val is_active: Int
)
