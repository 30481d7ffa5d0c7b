/*
 * Groups a scheme payment's token, merchant transaction id, customer, amount breakdown, extra
 * scheme info and total payable.
 */
package com.telmefen.imuthoot.data.api.response

data class SchemeDetails(
    val tokenid: String,
    val merchanttxnid: Int,
    val schemenumber: String,
    val companycode: String,
    val customerdetails: CustomerDetails,
    val amountdetails: List<AmountDetails>,
    val schemeaddlinfo: SchemeAddlinfo,
    val totalpayable: Int
)
