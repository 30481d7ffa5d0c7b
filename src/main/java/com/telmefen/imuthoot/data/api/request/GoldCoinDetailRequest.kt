/*
 * Pairs a loan account number with an integer pay mode; both are required and read-only.
 */
package com.telmefen.imuthoot.data.api.request

data class GoldCoinDetailRequest(val loan_account_number:String,val loan_pay_mode:Int)
