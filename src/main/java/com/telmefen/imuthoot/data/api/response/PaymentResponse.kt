/*
 * Holds a loan advance id, status code, optional message and no_edit flag, each with a default
 * value.
 */
package com.telmefen.imuthoot.data.api.response

data class PaymentResponse(
    var loan_advanceid: Long = 0,
    var status: Int = 0,
    var message: String? = null,
    var no_edit: Boolean = false
) {}
