/*
 * Renewal details request in which every field has a default, and journey_status defaults to 12.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanRenewalDetailsRequest(
    var loan_advance_id: Long? = 0,
    var prod_type_id: String? = "",
    var scheme_id: String? = "",
    var journey_status: Int = 12
)
