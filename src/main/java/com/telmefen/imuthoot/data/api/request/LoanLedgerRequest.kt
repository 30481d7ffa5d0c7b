/*
 * Request data for a loan ledger: the advance id and username are required, the dates default to
 * null, and the custom-date flag defaults to 0.
 */
package com.telmefen.imuthoot.data.api.request

data class LoanLedgerRequest(
    var loan_advanceid: Long,
    var username: String,
    var uuid: String? = null,
    var is_custom_date: Int? = 0,
    var from_date: String?=null,
    var to_date: String?=null
)
