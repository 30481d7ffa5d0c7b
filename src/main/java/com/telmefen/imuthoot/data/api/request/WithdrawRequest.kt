/*
 * Carries the customer, loan, bank-account and transaction values for one request as a data class,
 * so instances compare and print by these property values.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Callers may omit the defaulted val fields, which then hold "99", "0", "1" or 0; passing null
 * overrides a default because those types are nullable. The var fields must always be supplied and
 * can be reassigned later.
 */
data class WithdrawRequest(
    var customer_id: String,
    var loan_date: String,
    var account_number: String,
    val bank_transaction_mode: String? = "99",
    var cust_bank_det_id: String,
    var int_computed_date: String,
    var loan_advanceid: Int,
    var loan_amount: Double,
    val num_of_instalments: Int? = 0,
    var odg_balance: String,
    val pg_type: String? = "0",
    val pg_ref_no: String? = "0",
    val reference_no: String? = "0",
    val scheme_id: String? = "0",
    var trans_amount: String,
    var trans_mode: String,
    val trans_type: String? = "1",
    val imt_beneficiary_data: String? = "0",
    var scratch_card_trans_type: String,
    var is_bank_linked: Int
)
