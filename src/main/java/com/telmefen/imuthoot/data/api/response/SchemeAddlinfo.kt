/*
 * Holds a scheme's tenure, due installment count and actual due date, all as strings.
 */
package com.telmefen.imuthoot.data.api.response

data class SchemeAddlinfo(
    val schemetenure: String,
    val dueinstallments: String,
    val actualduedate: String
)
