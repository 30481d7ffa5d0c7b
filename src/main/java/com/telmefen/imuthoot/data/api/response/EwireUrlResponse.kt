/*
 * Wraps a single nullable ewire_url, which defaults to an empty string when the caller omits it.
 */
package com.telmefen.imuthoot.data.api.response

data class EwireUrlResponse(
    var ewire_url: String? = ""
)
