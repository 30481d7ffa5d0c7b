/*
 * Describes a loan product by two numeric ids, a name and a subtitle.
 */
package com.telmefen.imuthoot.data.model

data class LoanProducts(
    val id: Int,
    val drawableId: Int,
    val loanProductName: String,
    val subTitle: String
)
