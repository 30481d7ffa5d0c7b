package com.telmefen.imuthoot.data.api.response

/**
 * A gold loan's details as the server computes them on the business date (api/loan-details): what
 * is payable now (interest, charges, principal), what was paid, the cashback offer and the interest
 * left after a waiver, the InstaOD balance, and the loan's scheme and limits.
 */
data class LoanDetailsResponse(
    val cash_pmt_allowed: Double = 0.0,
    val customerid: Int = 0,
    val emi_amount: Long = 0,
    val expiry_date: String? = null,
    val int_computed_date: String? = null,
    val interest_paid: Long = 0,
    val interest_paid_upto: String? = null,
    val loan_advanceid: Long = 0,
    val loan_amount: Double = 0.0,
    val loan_date: String? = null,
    val is_pan_verified: Int = 0,
    val cashbackoffervalue: Int = 0,
    val deduct_amount: Double = 0.0,
    val loan_number: Long = 0,
    val loan_tenure: Int = 0,
    val net_weight: Double = 0.0,
    val next_emi_date: String? = null,
    val odg_balance_amount: Double = 0.0,
    val odg_min_interest: Double = 0.0,
    val ornament_photo: String? = null,
    val parent_loan_number: String? = null,
    val payable_charges: Long? = null,
    val payable_interest: Long = 0,
    val payable_principal: Long = 0,
    val period_type: Int = 0,
    val principal_paid: Long = 0,
    val printing_name: String? = null,
    val ptype_short_name: String? = null,
    val schemeid: Int = 0,
    val trans_mode: Int = 0,
    val unit_code: String? = null,
    val unit_name: String? = null,
    val interest_after_waiver: Double = 0.0,
    val minimumamountdue: Int = 0,
    val plcashbackamount: Int = 0,
    val investment_type: Int? = null,
    val is_prncpal_allwed_digital_trxn: Int? = null,
    val utilized_amount: Long? = null,
    val totaloutstanding_amount: Long? = null,
    val interest_rate: String? = null,
    val principalamountlimit: String? = null
)
