package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * A branch as sign-in returns it among the customer's favourite locations, and as the branch
 * locator builds it from a LocationResponse. Ids, coordinates and times are text.
 */
data class Location(
    var is_favourite: Boolean = false,
    var address: String? = null,
    var branch_code: String? = null,
    var branch_id: String? = null,
    var branch_name: String? = null,
    var city: String? = null,
    var country: String? = null,
    var email: String? = null,
    var landmark: String? = null,
    var latitude: String? = null,
    var location_type: String? = null,
    var longitude: String? = null,
    var mobile: String? = null,
    var ph1: String? = null,
    var ph2: String? = null,
    var pincode: String? = null,
    var region: String? = null,
    var search_vector: String? = null,
    var state: String? = null,
    var shiftTimeFrom: String? = null,
    var shiftTimeTo: String? = null,
    var preferred_branch_id: String? = null,
    var vertical_id: String? = null
) : Parcelable {

    // The flag first, then every text field in declaration order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (is_favourite) 1 else 0)
        for (value in arrayOf(address, branch_code, branch_id, branch_name, city, country, email, landmark, latitude,
            location_type, longitude, mobile, ph1, ph2, pincode, region, search_vector, state, shiftTimeFrom,
            shiftTimeTo, preferred_branch_id, vertical_id)) {
            out.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            val favourite = parcel.readInt() != 0
            val v = Array(22) { parcel.readString() }
            return Location(favourite, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21])
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
