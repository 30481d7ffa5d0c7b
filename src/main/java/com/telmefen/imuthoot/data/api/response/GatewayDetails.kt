/*
 * Wraps optional gateway charges and a gateway type string for parcelling. The charges are written
 * as a flagged nested block with the string after them, and both are read back in that order.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class GatewayDetails(
        val gateway_charges: GatewayCharges?,
        val gateway_types: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: 0 for null, 1 when the charges follow.
        if (gateway_charges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gateway_charges.writeToParcel(parcel, flags)
        }
        // Written last, so it must also be read last; Parcel.writeString accepts null and
        // readString returns it as null.
        parcel.writeString(gateway_types)
    }

    companion object CREATOR : Parcelable.Creator<GatewayDetails> {
        override fun createFromParcel(parcel: Parcel): GatewayDetails {
            return GatewayDetails(
                    if (parcel.readInt() == 0) null else GatewayCharges.CREATOR.createFromParcel(parcel),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<GatewayDetails?> {
            return arrayOfNulls(size)
        }
    }
}
