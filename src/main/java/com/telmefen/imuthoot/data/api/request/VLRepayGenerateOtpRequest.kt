/*
 * Carries mobile number, loan number, date of birth, EMI amount and an optional OTP for a
 * repayment OTP call, and can be passed through an Android Parcel.
 */
package com.telmefen.imuthoot.data.api.request

import android.os.Parcel
import android.os.Parcelable

data class VLRepayGenerateOtpRequest(
        var mobile_number: String,
        var loan_number: String,
        var dob: String,
        var emi_amount: String,
        var otp: String? = null
) : Parcelable {

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in that same order,
     * so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile_number)
        parcel.writeString(loan_number)
        parcel.writeString(dob)
        parcel.writeString(emi_amount)
        parcel.writeString(otp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VLRepayGenerateOtpRequest> {
        /**
         * The first four reads use !! and throw if the string read is null; only otp may come back
         * null.
         */
        override fun createFromParcel(parcel: Parcel): VLRepayGenerateOtpRequest {
            return VLRepayGenerateOtpRequest(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VLRepayGenerateOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
