/*
 * Carries six strings from a repayment OTP verification reply and makes them Parcelable, so
 * instances can be passed between Android components through a Parcel.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class VLRepayVerifyOtpResponse(
    var loan_no: String,
    var customer_name: String,
    var instalment_amount: String,
    var emi_due: String,
    var total_receivable_pluschc: String,
    var repayer_mobile_no: String
):Parcelable {
    /**
     * Reads the six strings in the same order that writeToParcel writes them. A null string read
     * from the parcel throws because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * The write order must match the parcel constructor's read order, or values end up in the
     * wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loan_no)
        parcel.writeString(customer_name)
        parcel.writeString(instalment_amount)
        parcel.writeString(emi_due)
        parcel.writeString(total_receivable_pluschc)
        parcel.writeString(repayer_mobile_no)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Android framework can find it when rebuilding
     * objects from a parcel. newArray returns an array of null slots.
     */
    companion object CREATOR : Parcelable.Creator<VLRepayVerifyOtpResponse> {
        override fun createFromParcel(parcel: Parcel): VLRepayVerifyOtpResponse {
            return VLRepayVerifyOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<VLRepayVerifyOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
