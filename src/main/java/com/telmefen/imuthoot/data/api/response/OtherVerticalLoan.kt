/*
 * One loan type's count and outstanding amount, all fields nullable.
 */
package com.telmefen.imuthoot.data.api.response

data class OtherVerticalLoan(

        val loan_count: Double?,
        val loan_type: String?,
        val outstanding_amt: Double?
)
