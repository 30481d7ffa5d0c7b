package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Charges of the UPI gateway, shown and added to the amount on the payment screen. Same shape as
 * GooglePay and YesBankUPI.
 */
data class UPI(val message1: String, val message2: String, val upi_bank_charge: Double, val upi_chargeable_amt: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message1)
        parcel.writeString(message2)
        parcel.writeDouble(upi_bank_charge)
        parcel.writeDouble(upi_chargeable_amt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UPI> {
        override fun createFromParcel(parcel: Parcel): UPI {
            return UPI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<UPI?> {
            return arrayOfNulls(size)
        }
    }
}
