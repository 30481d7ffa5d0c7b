/*
 * Holds a required PaymentUpdateResponse list and an optional ScratchCard list, null by default.
 */
package com.telmefen.imuthoot.data.api.response

data class UpdatePaymentResponse(
    val data:ArrayList<PaymentUpdateResponse>,
    var scratchcard: ArrayList<ScratchCard>? = null
)
