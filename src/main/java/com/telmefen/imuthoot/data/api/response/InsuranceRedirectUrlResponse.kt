/*
 * Wraps a single non-null vendor URL string that stays mutable after construction.
 */
package com.telmefen.imuthoot.data.api.response

data class InsuranceRedirectUrlResponse(
    var vendor_url: String,
)
