/*
 * Holds a short bank account summary; its mutable, nullable fields default to empty strings or
 * zero.
 */
package com.telmefen.imuthoot.data.api.response

data class BankDetailsData(
    var account_number: String? = "",
    var bank_branch_name: String? = "",
    var bank_name: String? = "",
    var cust_bank_det_id: Int? = 0,
    var ifsc_code: String? = ""
)
