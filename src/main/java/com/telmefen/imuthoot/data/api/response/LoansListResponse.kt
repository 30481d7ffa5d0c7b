/*
 * Holds one loan record as a single data class, with snake_case property names. Amount fields mix
 * types: loan_amount is a Double, outstanding_amount a String, and the EMI and payable amounts
 * nullable Longs.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * The last two properties are the only vars, so they can change after construction, and the
 * constructor uses their defaults (1 and 0) when they are omitted. As data-class constructor
 * properties, all fields take part in equals, hashCode and copy.
 */
data class LoansListResponse(
    val printing_name: String,
    val loan_advanceid: Long,
    val unit_code: String,
    val ptype_short_name: String,
    val loan_number: Long,
    val trans_mode: Int,
    val loan_date: String,
    val loan_amount: Double,
    val interest_paid_upto: String?,
    val expiry_date: String,
    val next_emi_date: String,
    val org_unitid: Int,
    val topup_available: String?,
    val collateral_loanadvanceid: Int?,
    val is_collateral_parent_child: Int?,
    val request_type: Int,
    val base_request_type: Int,
    val outstanding_amount: String,
    val renewal_eligiblity: String?,
    val card_typeid: String?,
    val is_waiver_appl_throu_digital: Int,
    val online_cashback_applicable: Int,
    val interest_rate: String?,
    val emi_amount : Long?,
    val payable_interest : Long?,
    val payable_charge : Long?,
    var is_prncpal_allwed_digital_trxn : Int? = 1,
    var payable_principal : Long? = 0
)
