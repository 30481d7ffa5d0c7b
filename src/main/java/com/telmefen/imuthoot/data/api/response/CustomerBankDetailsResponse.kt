/*
 * The bank list defaults to empty and both limits default to empty strings.
 */
package com.telmefen.imuthoot.data.api.response

data class CustomerBankDetailsResponse(
    var bank: List<BankDetailsData>? = emptyList(),
    var limit_one: String? =  "",
    var limit_two: String? = "",
)
