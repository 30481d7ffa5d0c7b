/*
 * Immutable question-and-answer pair with an integer id; data class equality compares all three
 * values.
 */
package com.telmefen.imuthoot.data.model

data class Questions(val question: String, val answer: String, val id: Int)
