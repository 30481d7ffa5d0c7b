/*
 * Holds one bank account's details as strings; customer_name, customerid, mobile_number and uuid
 * stay mutable and default to null.
 */
package com.telmefen.imuthoot.data.api.request

data class DeleteBankAccountRequest(

	val account_number: String,
	val bank_id: String,
	val branch_name: String,
	val cheque_image: String,
	val cust_bank_det_id: String,
	var customer_name: String? = null,
	var customerid: String? = null,
	val ifsc: String,
	val is_esigned: String,
	var mobile_number: String? = null,
	val passbook_image: String,
	var uuid: String? = null
)
