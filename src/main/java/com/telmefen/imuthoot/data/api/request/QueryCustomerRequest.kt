/*
 * Wraps one nullable mobile value for a customer query, defaulting to empty.
 */
package com.telmefen.imuthoot.data.api.request

data class QueryCustomerRequest(
    var mobile: String? = "",
    )
