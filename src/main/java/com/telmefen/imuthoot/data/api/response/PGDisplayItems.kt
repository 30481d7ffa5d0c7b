/*
 * A display key and value pair, made Parcelable so it can pass through an Android Bundle or
 * Intent.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class PGDisplayItems(
    val display_key: String,
    val display_value: String
): Parcelable {
    /**
     * Reads key then value, matching the order in writeToParcel; a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(display_key)
        parcel.writeString(display_value)
    }

    /**
     * No special contents such as file descriptors, so zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PGDisplayItems> {
        override fun createFromParcel(parcel: Parcel): PGDisplayItems {
            return PGDisplayItems(parcel)
        }

        override fun newArray(size: Int): Array<PGDisplayItems?> {
            return arrayOfNulls(size)
        }
    }

}
