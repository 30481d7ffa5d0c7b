/*
 * Holds a token, scheme number and two integer transaction ids together.
 */
package com.telmefen.imuthoot.data.api.response

data class PayInfo(
    val tokenid: String, val schemenumber: String,
    val merchanttxnid: Int, val paytxnid: Int
)
