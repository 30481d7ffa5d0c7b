/*
 * Bank account details where account_number, bank_id, branch_name, cust_bank_det_id and ifsc must
 * be passed; every other field defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class ReverifyBankAccountRequest (
    val account_number: String,
    val bank_id: String,
    val branch_name: String,
    val cheque_image: String?=null,
    val cust_bank_det_id: String,
    var customer_name: String?=null,
    var customerid: String?=null,
    val ifsc: String,
    val is_esigned: String?=null,
    var mobile_number: String?=null,
    val passbook_image: String?=null,
    var uuid: String?=null
)
