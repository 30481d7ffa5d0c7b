/*
 * Mutable data holder for starting a renewal, where every field has a default, so callers can set
 * only some of them. The amounts default to the string "0", most ids default to empty strings, and
 * journey_status defaults to 14.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanRenewInitiateRequest(
    var esign_required: Int? = 0,
    var int_computed_date: String? = "",
    var last_interest_date: String? = "",
    var new_loan_amount: String? = "0",
    var new_loan_charge: String? = "0",
    var new_prod_type_id: String? = "",
    var old_loan_advance_id: Long? = 0,
    var org_unitid: String? = "",
    var paying_amount: String? = "0",
    var renewal_scheme_id: String? = "",
    var trans_mode: Long? = 0,
    var customer_id: String? = "",
    var otp: String? = "",
    var journey_status: Int = 14
)
