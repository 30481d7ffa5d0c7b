/*
 * One transaction record: status, whole-number amount, date text and optional repayment mode.
 */
package com.telmefen.imuthoot.data.model

data class GLHistory(
    val status:String,
    val trans_amount:Long,
    val trans_date:String,
    val repay_mode:String?

)
