/*
 * Carries the fields of a loan details request; each is nullable and mutable, defaulting to false,
 * zero or empty.
 */
package com.telmefen.imuthootwear.data.api.request

data class LoanDetailsRequest(
    var cashback_applicability: Boolean? = false,
    var interest_waiver_applicability: Int? = 0,
    var is_calender_date: Int? = 0,
    var loan_advanceid: Int? = 0,
    var loan_number: Int? = 0,
    var ptype_short_name: String? = "",
    var unit_code: String? = ""
)
