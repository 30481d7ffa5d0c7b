/*
 * Pairs an answer's ID and text with the ID of its question.
 */
package com.telmefen.imuthoot.data.api.response

data class Answers(
    val answer_id: Int,
    val answer: String,
    val question_id: Int
)
