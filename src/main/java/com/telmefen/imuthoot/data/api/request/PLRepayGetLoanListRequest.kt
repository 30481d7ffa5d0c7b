/*
 * Loan-list request data that can be passed in a Bundle; only Is_Otp_Req is required, the others
 * default to null.
 */
package com.telmefen.imuthoot.data.api.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PLRepayGetLoanListRequest(
    val Is_Otp_Req: String,
    var customer_code : String? = null,
    var loan_number : String? = null,
    var mobile_no : String? = null) : Parcelable
