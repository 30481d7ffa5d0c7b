/*
 * Wraps two non-null lists, one of Response entries and one of ResultSet entries.
 */
package com.telmefen.imuthoot.data.api.response

data class VLUpdatePaymentResponse(
    val response: ArrayList<Response>,
    val resultset: ArrayList<ResultSet>
)
