/*
 * Carries a branch record between screens as a Parcelable, and builds it three ways: with the
 * primary constructor's defaults, with the mask constructor for callers that pass a default
 * bitmask, or from a parcel through CREATOR. writeToParcel and createFromParcel share one fixed
 * layout: an int flag, then the 22 strings in declaration order. Adding, removing or reordering a
 * field has to change both methods, or every later field is read into the wrong slot.
 */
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

    /**
     * The constructor Java callers reach for a call with defaults: a set bit of [mask] (bit i for the i-th
     * field) gives that field its default (false, or null) instead of the value passed.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        is_favourite: Boolean, address: String?, branch_code: String?, branch_id: String?, branch_name: String?, city: String?,
        country: String?, email: String?, landmark: String?, latitude: String?, location_type: String?, longitude: String?,
        mobile: String?, ph1: String?, ph2: String?, pincode: String?, region: String?, search_vector: String?, state: String?,
        shiftTimeFrom: String?, shiftTimeTo: String?, preferred_branch_id: String?, vertical_id: String?, mask: Int, marker: Any?,
    ) : this() {
        // Holds the 22 text fields in declaration order so pick can reach them by index.
        // is_favourite stays out because its default is false, not null.
        val values = arrayOf(address, branch_code, branch_id, branch_name, city, country, email, landmark, latitude, location_type,
            longitude, mobile, ph1, ph2, pincode, region, search_vector, state, shiftTimeFrom, shiftTimeTo, preferred_branch_id, vertical_id)
        // Field i of values answers to bit i + 1, since bit 0 belongs to is_favourite. For mask 6
        // (bits 1 and 2), address and branch_code become null and every other value is kept.
        fun pick(i: Int) = if (mask and (1 shl (i + 1)) != 0) null else values[i]
        this.is_favourite = if (mask and 1 != 0) false else is_favourite
        this.address = pick(0); this.branch_code = pick(1); this.branch_id = pick(2); this.branch_name = pick(3)
        this.city = pick(4); this.country = pick(5); this.email = pick(6); this.landmark = pick(7); this.latitude = pick(8)
        this.location_type = pick(9); this.longitude = pick(10); this.mobile = pick(11); this.ph1 = pick(12); this.ph2 = pick(13)
        this.pincode = pick(14); this.region = pick(15); this.search_vector = pick(16); this.state = pick(17)
        this.shiftTimeFrom = pick(18); this.shiftTimeTo = pick(19); this.preferred_branch_id = pick(20); this.vertical_id = pick(21)
    }

    // The flag first, then every text field in declaration order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as the int 1 or 0, and createFromParcel treats any non-zero int as
        // true.
        out.writeInt(if (is_favourite) 1 else 0)
        for (value in arrayOf(address, branch_code, branch_id, branch_name, city, country, email, landmark, latitude,
            location_type, longitude, mobile, ph1, ph2, pincode, region, search_vector, state, shiftTimeFrom,
            shiftTimeTo, preferred_branch_id, vertical_id)) {
            // writeString accepts null, so absent fields come back as null after the round trip.
            out.writeString(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location {
            val favourite = parcel.readInt() != 0
            // The initializer runs for indices 0 through 21 in order, so each read lands in the
            // slot that matches the order writeToParcel used.
            val v = Array(22) { parcel.readString() }
            return Location(favourite, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21])
        }

        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
