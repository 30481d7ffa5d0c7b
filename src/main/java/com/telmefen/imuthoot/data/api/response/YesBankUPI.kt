/*
 * Carries two message strings plus a charge and a chargeable amount, and flattens them into a
 * Parcel so the object can be passed between Android components.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class YesBankUPI(
    val message1: String,
    val message2: String,
    val yesbank_charge: Double,
    val yesbank_chargeable_amt: Double

):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(message1)
        out.writeString(message2)
        out.writeDouble(yesbank_charge)
        out.writeDouble(yesbank_chargeable_amt)


    }
    override fun describeContents(): Int {

        return 0
    }

    companion object CREATOR : Parcelable.Creator<YesBankUPI> {
        override fun createFromParcel(parcel: Parcel): YesBankUPI {
            // Reads the fields in the same order writeToParcel writes them; reordering either side
            // mixes up values, and a null string makes the !! throw.
            return YesBankUPI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<YesBankUPI?> {
            return arrayOfNulls(size)
        }
    }
}
