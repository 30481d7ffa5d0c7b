/*
 * Groups the fields of a payment request into one data class, whose generated equals, hashCode,
 * toString and copy cover every constructor property; most fields are vars, so callers can fill
 * them in after construction.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Every parameter except investment_type has a default, so each construction must pass
 * investment_type, though null is allowed. It and minimumamountdue are vals and cannot change
 * afterwards, and trans_type starts as the string "2" unless a caller sets it.
 */
data class Payment(

    var loan_type: String?=null,
    var loan_date: String?=null,
    var last_interest_date: String?=null,
    var loan_advanceid: Long=0,
    var trans_mode: Int=0,
    var num_of_instalments: Int=0,
    var paying_amount: Long=0,
    var payable_principle: Long=0,
    var payable_interest: Long=0,
    var charges: Double=0.0,
    var principle_paid: Long=0,
    var interest_paid: Long=0,
    var int_computed_date: String?=null,
    var expiry_date: String?=null,
    var loan_number: String?=null,
    var branch_code: String?=null,
    var scheme: String?=null,
    var scheme_id: String?=null,
    var trans_type: String?="2",
    var ptype_code: Long=0,
    var uuid: String?=null,
    var interest_waiver_applicability: Int=0,
    var cashback_applicability: Boolean=false,
    var pl_cashback_amount:Int=0,
    var is_pl_cashback:Int=0,
    val minimumamountdue:Int?=0,
    val investment_type:Int?

)
