/*
 * Carries renewal figures: scheme ids, payable interest, charges and total as Long values, and the
 * interest paid-up date.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can travel in a Bundle.
 */
@Parcelize
data class IplRenewDetailsResponse(
    val schemeid: String,
    val renewal_scheme: String,
    val payable_interest: Long,
    val payable_charges: Long,
    val payable_amount: Long,
    val interest_paid_upto: String
): Parcelable
