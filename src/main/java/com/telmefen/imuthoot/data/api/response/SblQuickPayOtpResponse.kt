/*
 * @Parcelize generates the Parcelable code, so this customer id, mobile and status flag can pass
 * through Bundles.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SblQuickPayOtpResponse(
        var customerid: String,
        var user_mobile: String,
        var otp_status: Boolean
) : Parcelable
