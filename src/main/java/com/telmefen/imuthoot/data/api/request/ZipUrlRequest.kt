/*
 * Groups two loan identifiers and a customer identifier; only customer_id defaults to null, the
 * others to empty strings.
 */
package com.telmefen.imuthoot.data.api.request

data class ZipUrlRequest(

    var baseloan_number: String? = "",

    var customer_id: String? = null,

    var parent_loanid: String? = ""
)
