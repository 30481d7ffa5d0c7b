/*
 * Holds the fields of a withdrawal request in one mutable data class, so callers override only the
 * values that differ from the defaults.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * topup_source has no default and is not nullable, so every caller must pass it.
 */
data class WithdrawalRequest(

    var account_number: String? = "",

    var bank_transaction_mode: String? = "99",
    var card_identifier: String? = "0",
    var card_type_id: String? = "0",
    var cust_bank_det_id: String? = "",
    var customer_id: String? = "",
    var int_computed_date: String? = "",
    var loan_advanceid: Long? = 0,
    var num_of_instalments: Int? = 0,
    var odg_balance: Double? = 0.0,
    var scheme_id: String? = "",
    var trans_amount: String? = "",
    var trans_mode: String? = "",
    var trans_type: String? = "",
    var expiry_date: String? = "",

    var topup_source: String
)
