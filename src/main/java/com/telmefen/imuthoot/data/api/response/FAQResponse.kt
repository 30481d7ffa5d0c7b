/*
 * Carries one FAQ entry: its question and answer, its own id, and the category id and name, all
 * required and read-only.
 */
package com.telmefen.imuthoot.data.api.response

data class FAQResponse (
    val answer: String,
    val category_id: Int,
    val category_name: String,
    val id: Int,
    val question: String
    )
