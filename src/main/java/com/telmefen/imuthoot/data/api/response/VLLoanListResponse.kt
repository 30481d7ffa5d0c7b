/*
 * Holds one loan's id, number, repayer and amounts; @Parcelize generates the Parcelable code, and
 * every field is required and non-null.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VLLoanListResponse(

    val loan_id: Double,
    val loan_no: String,
    val repayer_name: String,
    val instalment_amount: Double,
    val emi_due: Double

    ) : Parcelable
