/*
 * Holds an optional, mutable mobile number for a bill payment request.
 */
package com.telmefen.imuthoot.data.api.request

data class BillPaymentRequest(

    var mobile: String? = ""
)
