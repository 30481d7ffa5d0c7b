/*
 * Carries the parameters of a loan-creation request as mutable properties, mostly nullable strings
 * that default to empty.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Only scratch_card_trans_type, is_bank_linked and topup_source have no default, so every caller
 * must supply them; closing_loan_id is a Long defaulting to 0.
 */
data class OglLoanCreateRequest (
    var bank_transaction_mode: String? = "99",
    var closing_loan_id: Long? = 0,
    var cust_bank_det_id: String? = "",
    var customer_id: String? = "",
    var new_loan_amount: String? = "",
    var org_unit_id: String? = "",
    var other_charges_closure: String? = "",
    var other_charges_opening: String? = "",
    var prod_type_id: String? = "",
    var scheme_id: String? = "",
    var service_charge_closure: String? = "",
    var service_charge_opening: String? = "",
    var transferred_amount: String? = "",
    var otp: String? = "",
    var scratch_card_trans_type : String,
    var is_bank_linked : Int,
    var topup_source : String,
    var journey_status: Int = 11,
)
