package com.telmefen.imuthoot.data.api.request

/** Books a renewal's order for the PayGov gateway: the loan, the amount (outstanding), the customer's mobile and device. */
data class RenewNowRequest(
    var muthoot_id: String? = null,
    var ptype_short_code: String? = null,
    var loan_number: String? = null,
    var unit_id: String? = null,
    var amount: String? = null,
    var amount_type: String? = null,
    var closure_date: String? = null,
    var is_mobile_exists: Boolean = false,
    var mobile: String? = null,
    var device_info: String? = null
)
