/*
 * Carries one customer bank account record, with branch, IFSC and document paths plus verification
 * and approval status fields.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Most properties are non-null vals with no defaults, so every one of them must be given a value
 * when the object is built; only the String? properties may be null.
 */
data class BankAccountDetail(
    val account_number: String,
    val bank_br_name: String,
    val bank_branch_name: String,
    val billdesk_cust_name: String,
    val billdesk_validation_id: String,
    val billdesk_verification_status: String?,
    val cheque_doc_path: String?,
    val cust_bank_det_id: Int,
    val doc_path: String,
    val ifsc_code: String,
    val in_coolingperiod: Double,
    val is_active: String,
    val is_created_thru: Int,
    val is_esigned: String?,
    val name_in_aadhaar: String?,
    val parent_bank_name: String,
    val parent_id: Int,
    val passbook_doc_path: String?,
    val r: Double,
    val approval_status: String?,
    val verf_mismatch_remarks: String?,
    val verification_reason: String?
)
