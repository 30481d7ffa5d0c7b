/*
 * Carries three optional lists of PGDisplayItems through an Android Parcel. writeToParcel writes
 * the lists in turn, each as a presence flag followed by its size and items, and
 * CREATOR.createFromParcel reads them back in the same order. The two methods must therefore agree
 * on the field order and on how each item is encoded, or every later read is misaligned.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class TransactionItems (
    val normal_transaction: ArrayList<PGDisplayItems>?,
    val debit_card_transaction: ArrayList<PGDisplayItems>?,
    val other_transaction_modes: ArrayList<PGDisplayItems>?
) : Parcelable {
    // Each list is written as a presence flag (0/1), then its size and its items
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val normal = normal_transaction
        if (normal == null) {
            // A null list is written as a single 0 with no size, so the reader moves straight on
            // to the next flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, a two-item list is written as 1, then 2, then each item's fields in
            // turn.
            parcel.writeInt(normal.size)
            for (item in normal) {
                // Each item is written inline by its own writeToParcel, and PGDisplayItems.CREATOR
                // reads it back in the same position.
                item.writeToParcel(parcel, flags)
            }
        }
        val debitCard = debit_card_transaction
        if (debitCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(debitCard.size)
            for (item in debitCard) {
                item.writeToParcel(parcel, flags)
            }
        }
        val otherModes = other_transaction_modes
        if (otherModes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(otherModes.size)
            for (item in otherModes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionItems> {
        override fun createFromParcel(parcel: Parcel): TransactionItems {
            val normal: ArrayList<PGDisplayItems>?
            if (parcel.readInt() == 0) {
                normal = null
            } else {
                // The size is read only after a nonzero flag, so an empty list (1, 0) comes back
                // as an empty list rather than null (0).
                val size = parcel.readInt()
                normal = ArrayList(size)
                for (index in 0 until size) {
                    normal.add(PGDisplayItems.CREATOR.createFromParcel(parcel))
                }
            }
            val debitCard: ArrayList<PGDisplayItems>?
            if (parcel.readInt() == 0) {
                debitCard = null
            } else {
                val size = parcel.readInt()
                debitCard = ArrayList(size)
                for (index in 0 until size) {
                    debitCard.add(PGDisplayItems.CREATOR.createFromParcel(parcel))
                }
            }
            // Reads the same way as the two lists above, and stays null when the flag is 0.
            var otherModes: ArrayList<PGDisplayItems>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PGDisplayItems>(size)
                for (index in 0 until size) {
                    list.add(PGDisplayItems.CREATOR.createFromParcel(parcel))
                }
                otherModes = list
            }
            // The lists are passed in the order they were read, which matches the constructor's
            // parameter order.
            return TransactionItems(normal, debitCard, otherModes)
        }

        override fun newArray(size: Int): Array<TransactionItems?> {
            return arrayOfNulls(size)
        }
    }
}
