/*
 * Carries seven optional charge entries, one per named gateway field, and flattens them into an
 * Android Parcel so they can move between components. writeToParcel writes each field as a
 * presence int followed by that nested object's own parcel data. CREATOR.createFromParcel reads
 * the same sequence back in the same order. The two methods share nothing else, so the field order
 * in both is the whole contract.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Four parameters share the TransactionItems type, so reordering them would still compile but
 * would shuffle values after a parcel round trip.
 */
data class GatewayCharges(
        val TechProcess: TransactionItems?,
        val UPI: UPI?,
        val GPAY: GooglePay?,
        val PayTm: TransactionItems?,
        val Razorpay: TransactionItems?,
        val yesbankupi: YesBankUPI?,
        val hdfcsmart: TransactionItems?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each value is preceded by a presence flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (TechProcess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested data is written inline with no length, so each nested reader must consume
            // exactly what its writer produced or every later field misaligns.
            TechProcess.writeToParcel(parcel, flags)
        }
        if (UPI == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            UPI.writeToParcel(parcel, flags)
        }
        if (GPAY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            GPAY.writeToParcel(parcel, flags)
        }
        if (PayTm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            PayTm.writeToParcel(parcel, flags)
        }
        if (Razorpay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            Razorpay.writeToParcel(parcel, flags)
        }
        if (yesbankupi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            yesbankupi.writeToParcel(parcel, flags)
        }
        if (hdfcsmart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            hdfcsmart.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GatewayCharges> {
        override fun createFromParcel(parcel: Parcel): GatewayCharges {
            // Arguments are positional and are read in declaration order; with only GPAY set, the
            // stream is 0, 0, 1, GooglePay data, 0, 0, 0, 0.
            return GatewayCharges(
                    if (parcel.readInt() == 0) null else TransactionItems.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else UPI.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else GooglePay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TransactionItems.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TransactionItems.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else YesBankUPI.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else TransactionItems.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GatewayCharges?> {
            return arrayOfNulls(size)
        }
    }
}
