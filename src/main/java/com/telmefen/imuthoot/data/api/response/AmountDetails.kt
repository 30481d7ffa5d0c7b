/*
 * Holds due amount and late fee as strings; only discount may be null.
 */
package com.telmefen.imuthoot.data.api.response

data class AmountDetails(
    val dueamount: String,
    val latefee: String,
    val discount: String?
)
