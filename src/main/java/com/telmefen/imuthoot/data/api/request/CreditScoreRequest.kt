/*
 * Nullable customer id and source that default to an empty string and zero when not given.
 */
package com.telmefen.imuthoot.data.api.request

data class CreditScoreRequest(
    var customer_id: String? = "",
    var source: Int? = 0,
)
