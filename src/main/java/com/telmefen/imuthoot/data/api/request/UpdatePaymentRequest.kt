/*
 * Payment update payload that pairs a list of payments with gateway, scheme and customer details
 * sent alongside it.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * scratch_card_trans_type has no default and must always be given, while pg_type starts at 0 and
 * journey_status at 5 unless set.
 */
data class UpdatePaymentRequest (
    var payments : List<PaymentUpdate>?=null,
    var gateway_response: String? = null,
    var transaction_id: String? = null,
    var user_first_name: String? = null,
    var user_mobile: String? = null,
    var user_email: String? = null,
    var pg_type: Int = 0,
    var scheme_id: String? = null,
    var virtual_address: String? = null,
    var customer_id: String? = null,
    var uuid: String? = null,
    var scratch_card_trans_type : String,
    var is_bank_linked: Int? = null,
    var journey_status: Int = 5,
)
