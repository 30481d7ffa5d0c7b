/*
 * Holds loan_advance_id and trans_amount as required strings, with no defaults.
 */
package com.telmefen.imuthoot.data.api.request

data class VirtualAccCreationRequest(
    var loan_advance_id: String,
    var trans_amount: String,
)
