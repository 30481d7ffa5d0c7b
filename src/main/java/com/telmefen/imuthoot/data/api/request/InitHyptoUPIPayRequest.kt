/*
 * Each of the four nullable fields defaults to "" rather than null, so the class can be built with
 * no arguments.
 */
package com.telmefen.imuthoot.data.api.request

data class InitHyptoUPIPayRequest(
    var amount: String? = "",
    var customerid: String? = "",
    var transaction_id: String? = "",
    var upi_id: String? = ""
)
