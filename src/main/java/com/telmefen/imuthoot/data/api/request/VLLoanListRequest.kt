/*
 * Holds a mobile number and a due-check status that Android can pass as a Parcel. writeToParcel
 * writes the two strings in order, and CREATOR reads them back in that same order to rebuild the
 * object.
 */
package com.telmefen.imuthoot.data.api.request

import android.os.Parcel
import android.os.Parcelable

data class VLLoanListRequest (
    var mobile_number: String = "",
    var due_check_status: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VLLoanListRequest> {
            // Reads must match writeToParcel's order, and a null string here throws through the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel) = VLLoanListRequest(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<VLLoanListRequest>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(mobile_number)
            writeString(due_check_status)
        }
    }
}
