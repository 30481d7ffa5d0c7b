/*
 * Models one currency with a required id and name plus optional details.
 */
package com.telmefen.imuthoot.data.api.response

data class LeptaCurrencyResponse(
    val currency_id: Int,
    val currency_name: String,
    var conversion_mode: Double? = 0.0,
    var denomination_value: Double? = 0.0,
    var currency_code: String? = ""
)
