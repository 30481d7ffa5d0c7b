/*
 * Carries a created loan's advance id, number and optional scratch cards.
 */
package com.telmefen.imuthoot.data.api.response

import java.util.ArrayList

data class OglLoanCreateResponse(
    var loan_advanceid: Double?=0.0,
    var loan_number: String?="",
    val scratchcard: ArrayList<ScratchCard>?=null
)
