/*
 * Pairs a numeric question identifier with its question text.
 */
package com.telmefen.imuthoot.data.api.response

data class Questions(
    val question_id: Int,
    val question: String
)
