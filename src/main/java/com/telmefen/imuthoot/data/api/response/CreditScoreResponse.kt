/*
 * Holds one optional URL string, defaulting to empty rather than null.
 */
package com.telmefen.imuthoot.data.api.response

data class CreditScoreResponse(
    var credit_score_url: String? = "",
)
