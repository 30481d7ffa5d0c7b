/*
 * Describes one offer entry and lets it travel through an Android Parcel. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 * Nullable Int fields are sent as a presence flag followed by the value. Nullable Strings rely on
 * Parcel's own null handling.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class Offers(
    val title: String,
    val image: String,
    val r: Int,
    val result_count:Int,
    val placement_order: Int,
    val is_click_enabled: Int,
    val page_type: Int,
    val page_url: String?,
    val appl_page_no: Int?,
    val appl_page_name: String?,
    val offer_type: Int?,
    var toggle_seconds: Int?,
    val phone_number:String? = null
): Parcelable {
    /**
     * Each "readInt() == 0 ? null : readInt()" step first reads the flag and reads the value only
     * when the flag is nonzero. Reading one int out of step shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeInt(r)
        parcel.writeInt(result_count)
        parcel.writeInt(placement_order)
        parcel.writeInt(is_click_enabled)
        parcel.writeInt(page_type)
        parcel.writeString(page_url)
        // For appl_page_no = 5 this writes 1 then 5; for null it writes only 0, matching the
        // two-step read in the constructor.
        if(appl_page_no == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(appl_page_no)
        }
        parcel.writeString(appl_page_name)
        if(offer_type == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(offer_type)
        }
        if(toggle_seconds == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(toggle_seconds!!)
        }
        parcel.writeString(phone_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding Offers, or arrays of them,
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Offers> {
        override fun createFromParcel(parcel: Parcel): Offers {
            return Offers(parcel)
        }

        override fun newArray(size: Int): Array<Offers?> {
            return arrayOfNulls(size)
        }
    }
}
