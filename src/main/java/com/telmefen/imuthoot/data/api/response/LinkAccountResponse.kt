/*
 * Holds a customer id and a boolean otp_status from a link-account reply.
 */
package com.telmefen.imuthoot.data.api.response

data class LinkAccountResponse(
    val customerid: Int,
    val otp_status: Boolean
)
