/*
 * Makes a dashboard loan row Parcelable so it can be passed through an Intent or Bundle.
 * writeToParcel writes six fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order. @JvmField exposes the Creator as the static CREATOR field that Android's
 * Parcelable lookup requires.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class VLDashboardLoanList(
        val loan_id: Double,
        val loan_no: String,
        val repayer_name: String,
        val instalment_amount: Double,
        val emi_due: Double,
        var total_receivable_pluschc: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VLDashboardLoanList> = Creator()
    }

    class Creator : Parcelable.Creator<VLDashboardLoanList> {
        /**
         * Reads must follow the write order exactly: a double, two strings, two doubles, then the
         * nullable string.
         */
        override fun createFromParcel(parcel: Parcel) = VLDashboardLoanList(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<VLDashboardLoanList>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(loan_id)
        out.writeString(loan_no)
        out.writeString(repayer_name)
        out.writeDouble(instalment_amount)
        out.writeDouble(emi_due)
        out.writeString(total_receivable_pluschc)
    }
}
