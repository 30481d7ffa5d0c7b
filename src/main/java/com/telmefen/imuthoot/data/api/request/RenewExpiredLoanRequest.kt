/*
 * A mutable Kotlin data class carrying the values of a loan renewal request, with amounts held as
 * strings.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * scratch_card_trans_type and is_bank_linked have no defaults, so every construction must pass
 * them; the amount fields default to "0", journey_status to 15, and the remaining fields to empty
 * or zero values.
 */
data class RenewExpiredLoanRequest(
    var esign_required: Int? = 0,
    var gateway_response: String? = "",
    var int_computed_date: String? = "",
    var last_interest_date: String? = "",
    var muthoot_id: String? = "",
    var new_loan_amount: String? = "0",
    var new_loan_charge: String? = "0",
    var new_prod_type_id: String? = "",
    var old_loan_advance_id: Long? = 0,
    var org_unitid: String? = "",
    var paying_amount: String? = "0",
    var pg_type: Int? = 0,
    var renewal_scheme_id: String? = "",
    var trans_mode: Int? = 0,
    var transaction_id: String? = "",
    var user_email: String? = "",
    var user_first_name: String? = "",
    var user_mobile: String? = "",
    var uuid: String? = "",
    var customer_id: String? = "",
    var scratch_card_trans_type: String,
    var is_bank_linked: Int,
    var journey_status: Int = 15,
    var interest_computeddate: String = ""

)
