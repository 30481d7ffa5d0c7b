/*
 * Wraps a single loan collection id, held as a string.
 */
package com.telmefen.imuthoot.data.api.response

data class ResultSet(
    val loan_collection_id: String
)
