/*
 * Pairs a loan's name with its description; either may be null.
 */
package com.telmefen.imuthoot.data.model

data class FeaturedLoan(
    val loanDescription: String?,
    val loanName: String?,
)
