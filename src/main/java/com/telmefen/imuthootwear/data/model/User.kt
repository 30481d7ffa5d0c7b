/*
 * Holds the session and device details received from the phone, and flattens them into a Parcel
 * and back so a User can be passed between Android components. A Parcel keeps no field names, so
 * writeToParcel and createFromParcel must handle the twelve strings in the same order. Adding,
 * removing or moving a field means changing both together, or values land in the wrong properties.
 */
package com.telmefen.imuthootwear.data.model

import android.os.Parcel
import android.os.Parcelable

data class User(
    var token: String? = "",
    var muthootId: String? = "",
    var appToken: String? = "",
    var appVersion: String? = "",
    var channelId: String? = "",
    var customerId: String? = "",
    var deviceId: String? = "",
    var os: String? = "",
    var osVersion: String? = "",
    var uuid: String? = "",
    var goldRate: String? = "",
    var secureToken: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(token)
        out.writeString(muthootId)
        out.writeString(appToken)
        out.writeString(appVersion)
        out.writeString(channelId)
        out.writeString(customerId)
        out.writeString(deviceId)
        out.writeString(os)
        out.writeString(osVersion)
        out.writeString(uuid)
        out.writeString(goldRate)
        out.writeString(secureToken)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        /**
         * The strings are read back by position into the primary constructor, so the nth read
         * fills the nth parameter, from token through secureToken, matching the write order above.
         */
        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
