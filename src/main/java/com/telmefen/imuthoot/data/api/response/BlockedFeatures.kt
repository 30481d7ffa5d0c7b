/*
 * Makes a page number and page name pair Parcelable; the read order in the secondary constructor
 * must mirror writeToParcel field for field.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class BlockedFeatures (
    var appl_page_no: Int?,
    var appl_page_name: String?
) : Parcelable {
    /**
     * Reads a presence flag first, where 0 means null and any other value means the next int is
     * the page number, then reads the name.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no nullable int, so a 0 or 1 marker goes first; for example, page 5 is
        // written as 1, then 5.
        if (appl_page_no == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(appl_page_no!!)
        }
        parcel.writeString(appl_page_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BlockedFeatures> {
        override fun createFromParcel(parcel: Parcel): BlockedFeatures {
            return BlockedFeatures(parcel)
        }

        override fun newArray(size: Int): Array<BlockedFeatures?> {
            return arrayOfNulls(size)
        }
    }
}
