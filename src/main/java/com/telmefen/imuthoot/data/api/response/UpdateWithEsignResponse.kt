/*
 * Immutable holder for three Int status fields and a message, all required and non-null.
 */
package com.telmefen.imuthoot.data.api.response

data class UpdateWithEsignResponse(
    val add_bank_status: Int,
    val billdesk_verification_status: Int,
    val is_esigned: Int,
    val message: String
)
