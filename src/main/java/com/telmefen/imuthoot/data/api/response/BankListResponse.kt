/*
 * Pairs an id with bank_name; both are nullable and have defaults, so either may be omitted.
 */
package com.telmefen.imuthoot.data.api.response

data class BankListResponse(
    var id: Int? = 0,
    var bank_name: String? = ""
)
