/*
 * Holds one loan's details as an immutable value. Identifiers, amounts, dates and scheme codes are
 * plain constructor properties, dates stay unparsed strings, and the class has no logic of its
 * own.
 */
package com.telmefen.imuthootwear.data.api.response

/**
 * Only five properties are nullable: next_emi_date, ornament_photo, parent_loan_number,
 * payable_charges and investment_type. Every other property must be given non-null. Amounts mix
 * Double, Long and Int, so code that combines them needs explicit conversions.
 */
data class LoanDetailsResponse(
    val cash_pmt_allowed: Double,
    val customerid: Int,
    val emi_amount: Long,
    val expiry_date: String,
    val int_computed_date: String,
    val interest_paid: Long,
    val interest_paid_upto: String,
    val loan_advanceid: Long,
    val loan_amount: Double,
    val loan_date: String,
    val is_pan_verified: Int,
    val cashbackoffervalue: Int,
    val deduct_amount: Double,
    val loan_number: Long,
    val loan_tenure: Int,
    val net_weight: Double,
    val next_emi_date: String?,
    val odg_balance_amount: Double,
    val odg_min_interest: Double,
    val ornament_photo: String?,
    val parent_loan_number: String?,
    val payable_charges: Long?,
    val payable_interest: Long,
    val payable_principal: Long,
    val period_type: Int,
    val principal_paid: Long,
    val printing_name: String,
    val ptype_short_name: String,
    val schemeid: Int,
    val trans_mode: Int,
    val unit_code: String,
    val unit_name: String,
    val interest_after_waiver: Double,
    val minimumamountdue: Int,
    val plcashbackamount: Int,
    val investment_type: Int?
)
