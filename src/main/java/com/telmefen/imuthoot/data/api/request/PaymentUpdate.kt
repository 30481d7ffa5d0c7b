/*
 * Holds payment update fields as mutable properties, each with a default, so an instance can start
 * empty.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Numbers default to zero, text to null, cashback applicability to false, and both cashback fields
 * to null.
 */
data class PaymentUpdate
    (
    var paying_amount: Long = 0,
    var payment_status: String? = null,
    var loan_date: String? = null,
    var int_computed_date: String? = null,
    var branch_code: String? = null,
    var scheme: String? = null,
    var ptype_code: Long = 0,
    var loan_advanceid: Long = 0,
    var num_of_instalments: Int=0,
    var loan_number: String? = null,
    var trans_mode: Int=0,
    var cashback_applicability: Boolean=false,
    var customer_name: String? = null,
    var pl_cashback_amount: Int?=null,
    var is_pl_cashback: Int?=null
)
