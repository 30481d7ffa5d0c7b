/*
 * Collects loan identifiers and options for one loan. journey_status defaults to 3, and both
 * applicability fields default to null. is_calender_date is the only val, so it cannot change
 * after construction.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanDetailsRequest (
    val is_calender_date: Int,
    var loan_advanceid: Long,
    var loan_number: Long,
    var ptype_short_name: String,
    var unit_code: String,
    var interest_waiver_applicability: Int? = null,
    var cashback_applicability: Boolean? = null,
    var topup_source: String,
    var journey_status: Int = 3
)
