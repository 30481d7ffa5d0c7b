/*
 * Bundles the offer list with rate, update, configuration, blocked-feature and gold-rate data so
 * the whole response can cross an Android Parcel. writeToParcel and the Parcel constructor mirror
 * each other field by field. Nested Offers, ConfigValues and BlockedFeatures entries are written
 * and read inline in the same stream by their own Parcelable code.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class OffersResponse(
    var rate: String,
    val offers: ArrayList<Offers>,
    var app_version_update: String?,
    var config_values: ConfigValues?,
    val blocked_features: ArrayList<BlockedFeatures>?,
    var current_gold_rate: Int?,
    var prev_day_gold_rate: Int?
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<Offers>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Offers.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        if(parcel.readInt() == 0) null else ConfigValues.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else arrayListOf<BlockedFeatures>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(BlockedFeatures.CREATOR.createFromParcel(parcel))
            }
        },

        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rate)
        // Example: a list of two offers writes 2, then both offers' fields in list order.
        parcel.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(parcel, flags)
        }
        parcel.writeString(app_version_update)
        if(config_values == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            config_values!!.writeToParcel(parcel,flags)
        }
        if(blocked_features == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(blocked_features.size)
            for (blocked in blocked_features) {
                blocked.writeToParcel(parcel, flags)
            }
        }

        // The gold rates use the same presence flag as Offers: null writes 0, while 1200 writes 1
        // then 1200.
        if(current_gold_rate == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(current_gold_rate!!)
        }
        if(prev_day_gold_rate == null){
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            parcel.writeInt(prev_day_gold_rate!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OffersResponse> {
        override fun createFromParcel(parcel: Parcel): OffersResponse {
            return OffersResponse(parcel)
        }

        override fun newArray(size: Int): Array<OffersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
