/*
 * Carries one location entry, keyed by a numeric pincode id beside its pin_code text.
 */
package com.telmefen.imuthoot.data.api.response

data class PLLocationListResponse(
    val pincode_id: Long,
    val location: String,
    val city: String,
    val pin_code: String,
    val state: String,
    val crm_key: String
)
