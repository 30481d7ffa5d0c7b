/*
 * Holds a payment update reply, whose scratch card list is null when it is not supplied.
 */
package com.telmefen.imuthoot.data.api.response

import java.util.ArrayList

data class MGBCPaymentUpdateResponse(
    val code: Int,
    val status: String,
    val payinfo: PayInfo,
    val scratchcard: ArrayList<ScratchCard>? = null
)
