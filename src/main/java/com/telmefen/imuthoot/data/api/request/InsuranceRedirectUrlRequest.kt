/*
 * vendor_code and vendor_id are required Ints, while customer_id is an optional string that
 * defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

data class InsuranceRedirectUrlRequest(
    var customer_id: String? = null,
    var vendor_code: Int,
    var vendor_id: Int
)
