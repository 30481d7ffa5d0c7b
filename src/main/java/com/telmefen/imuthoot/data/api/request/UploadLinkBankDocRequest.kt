/*
 * Bundles a bank account's details with the file names of its cheque and passbook documents.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * is_esigned and billdesk_verification_status have no defaults, so every caller must pass them,
 * even as null.
 */
data class UploadLinkBankDocRequest(
    var account_number: String,
    var bank_id: Int,
    var branch_name: String,
    var cust_bank_det_id: Int,
    var customerid: String? = null,
    var customer_name: String? = null,
    var ifsc: String,
    var mobile_number: String? = null,
    var uuid: String? = null,
    var is_active: String,
    var cheque_doc_file_name: String,
    var passbook_doc_file_name: String,
    var is_esigned: String?,
    var billdesk_verification_status: String?

)
