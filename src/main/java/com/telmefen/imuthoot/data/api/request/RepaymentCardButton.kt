/*
 * Parcelable holder for one repayment card button; @Parcelize generates the parcel code, and every
 * field defaults to null.
 */
package com.telmefen.imuthoot.data.api.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepaymentCardButton(
    var button_name:String? = null,
    var is_active:String? = null,
    var page_type:Int? = null,
    var page_url:String? = null,
    var appl_page_no:Int? = null
):Parcelable
