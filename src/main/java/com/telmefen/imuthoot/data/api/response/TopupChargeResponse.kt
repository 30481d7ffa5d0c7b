package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable so it can travel in a Bundle or Intent. The parcel layout is fixed by writeToParcel
 * and must match createFromParcel exactly.
 */
data class TopupChargeResponse(
    var othercharge_newloan: Double? = 0.0,
    var servicecharge_newloan: Double? = 0.0
):Parcelable{
    /** The bank accounts the new loan can be paid to (the my-loans top-up; not parcelled). */
    var linked_accounts: ArrayList<BankDetailsData> = arrayListOf()

    // Each nullable value is written as a presence flag (0/1) followed by the double when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val othercharge = othercharge_newloan
        if (othercharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(othercharge)
        }
        val servicecharge = servicecharge_newloan
        if (servicecharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(servicecharge)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopupChargeResponse> {
        override fun createFromParcel(parcel: Parcel): TopupChargeResponse {
            // Reads follow write order: othercharge flag and value, then servicecharge flag and
            // value. Any nonzero flag counts as present.
            return TopupChargeResponse(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null)
        }

        override fun newArray(size: Int): Array<TopupChargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
