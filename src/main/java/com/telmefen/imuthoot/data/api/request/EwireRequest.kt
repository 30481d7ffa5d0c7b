/*
 * Holds three optional strings, each defaulting to empty rather than null.
 */
package com.telmefen.imuthoot.data.api.request

data class EwireRequest(
    var customer_code: String? = "",
    var mobile: String? = "",
    var campaign_id: String? = ""
)
