/*
 * Carries one loan's due-payment details in mutable, nullable fields that all have defaults;
 * @Parcelize generates the Parcelable code so instances can be passed through an Intent or Bundle.
 */
package com.telmefen.imuthoot.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentDueLoan(
    var dueDate: String? = null,
    var loanNumber: String? = null,
    var emiAmount: Double? = null,
    var dueDateLabel: String? = null,
    var errorMessage: String? = null,
    var loanType: Int? = null,
    var loanAdvanceId: Long? = 0L,
    var transMode: Int? = 0
) : Parcelable
