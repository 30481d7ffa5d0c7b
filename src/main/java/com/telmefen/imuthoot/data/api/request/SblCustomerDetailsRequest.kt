/*
 * Holds optional loan number, muthoot_id, mobile and loan type, each null unless set and mutable
 * afterwards.
 */
package com.telmefen.imuthoot.data.api.request

data class SblCustomerDetailsRequest(
    var loan_number: String? = null,
    var muthoot_id: String? = null,
    var mobile_number: String? = null,
    var loan_type: String? = null,
)
