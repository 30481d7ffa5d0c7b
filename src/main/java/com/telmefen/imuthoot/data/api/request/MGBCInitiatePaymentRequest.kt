/*
 * Groups the details of a loan payment to be initiated, such as customer, due amounts, late fee
 * and merchant transaction id, as immutable strings.
 */
package com.telmefen.imuthoot.data.api.request

/**
 * Only specialmsg has a default, so every other field must be passed when the object is built.
 */
data class MGBCInitiatePaymentRequest(
    val tokenid: String,
    val customername: String,
    val phonenumber: String,
    val loanaccountnumber: String,
    val loanpaymode: String,
    val schemetenure: String,
    val duedate: String,
    val dueinstallments: String,
    val dueamount: String,
    val latefee: String,
    val totaldue: String,
    val merchanttxnid: String,
    val responsecode: String,
    val responsemsg: String,
    val company_code: String,
    val specialmsg: String = ""
)
