/*
 * Holds the fields of one loan record as a plain data class. Dues, charges, taxes and outstanding
 * amounts are Double, counts are Int, and identifiers, names and flags are String.
 */
package com.telmefen.imuthoot.data.api.response

/**
 * Only loanadvanceid, email, availedon, emipaidtill and scheme are nullable and default to null,
 * so every other field must be passed in. Note that loanamount is a String, unlike the Double
 * amounts.
 */
data class SblDetailsListResponse(
        var unitcode: String,
        var loanadvanceid: String? = null,
        var customername: String,
        var mobile: String,
        var interestdue: Double,
        var advanceamountreceived: Double,
        var charge: Double,
        var emiamount: Int,
        var loanamount: String,
        var loannumber: String,
        var productshortname: String,
        var pendinginstallments: Int,
        var principaldue: Double,
        var unitname: String,
        var principaloutstanding: Double,
        var email: String? = null,
        var customercode: String,
        var availedon: String? = null,
        var emipaidtill: String? = null,
        val scheme: String? = null,
        val ischequepresented :  String,
        val isnachprocessed :  String,
        val chargetax:  Double,
        val orgunitid:  String,
        var bookedcharge: Double,
        val bookedchargetax:  Double
)
