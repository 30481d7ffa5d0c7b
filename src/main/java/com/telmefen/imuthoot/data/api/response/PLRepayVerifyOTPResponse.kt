/*
 * Repeats every field of the loan-list record and adds name, value and is_cdpl, so one object
 * holds the loan details and these extra values.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * name and value accept null and default to empty strings, so callers may leave them out when
 * constructing. is_cdpl and all other properties have no default and must be supplied.
 */
data class PLRepayVerifyOTPResponse(
    val abbreviation: String,
    val cust_code: String,
    val cust_name: String,
    val cust_photo_path: Any,
    val customer_status: Int,
    val customerid: Int,
    val ischequepresented: String,
    val isnachprocessed: String,
    val last_paid_emi_date: String,
    val loan_amount: Double,
    val loan_date: String,
    val loan_number: Int,
    val mobile: String,
    val mobile_status: Int,
    val ol_loan_id: Int,
    val org_unitid: Int,
    val sms: String,
    val name: String? = "",
    val value: String? = "",
    val is_cdpl: Int
)
