/*
 * Holds optional mobile, muthoot_id, customer id and loan type fields, each null until assigned.
 */
package com.telmefen.imuthoot.data.api.request

data class SblQuickPayOtpRequest(
    var mobile_number: String? = null,
    var muthoot_id: String? = null,
    var customer_id: String? = null,
    var loan_type: String? = null,
)
