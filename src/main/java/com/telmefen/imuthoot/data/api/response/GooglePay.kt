/*
 * Carries two messages and two amounts, and implements Parcelable so instances can be written to
 * and rebuilt from an Android Parcel.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class GooglePay constructor(val message1: String, val message2: String, val gpay_bank_charge: Double, val gpay_chargeable_amt: Double) : Parcelable {

    /**
     * Fields are written as two strings then two doubles, and createFromParcel must read them back
     * in that same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message1)
        parcel.writeString(message2)
        parcel.writeDouble(gpay_bank_charge)
        parcel.writeDouble(gpay_chargeable_amt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GooglePay> {
        override fun createFromParcel(parcel: Parcel): GooglePay {
            // Strings are asserted non-null to fit the constructor, so a null string in the parcel
            // throws here.
            return GooglePay(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GooglePay?> {
            return arrayOfNulls(size)
        }
    }

}
