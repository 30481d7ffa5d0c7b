package com.telmefen.imuthoot.data.api.request

/** Starts a transaction of a loan journey (section_name, e.g. "top_up_request_loan") for the customer. */
data class InitiateTransactionRequest(
    var section_name: String? = null,
    var transaction_uuid: String? = null,
    var loan_no: Long? = null,
    var customer_id: String? = null,
    var customer_name: String? = null,
    var scheme_id: String? = null,
    var top_up_amount: String? = null,
    var cust_bank_det_id: String? = null
)
