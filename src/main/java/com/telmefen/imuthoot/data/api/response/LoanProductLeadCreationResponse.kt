/*
 * Wraps a single string field, loan_url, from a lead-creation response.
 */
package com.telmefen.imuthoot.data.api.response

data class LoanProductLeadCreationResponse(
    val loan_url: String
)
