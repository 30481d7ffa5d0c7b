/*
 * Reply to renewing an expired loan; every field is nullable, and scratchcard defaults to null.
 */
package com.telmefen.imuthoot.data.api.response

import java.util.ArrayList

data class RenewExpiredLoanResponse(var loan_advanceid:Double? = 0.0,
                                    var loan_number: String? = "",
                                    var scratchcard: ArrayList<ScratchCard>? = null)
