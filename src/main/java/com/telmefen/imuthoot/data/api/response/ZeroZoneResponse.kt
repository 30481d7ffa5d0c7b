package com.telmefen.imuthoot.data.api.response

/**
 * A gold loan in the Zero Zone: no interest is charged while it is repaid by zero_interest_upto.
 */
data class ZeroZoneResponse(
    var loan_number: String?,
    var loan_date: String?,
    var loan_amount: Double,
    var zero_interest_upto: String?,
    var interest_saved: Double
)
