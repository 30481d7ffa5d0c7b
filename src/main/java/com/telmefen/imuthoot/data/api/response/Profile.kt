package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * The customer's profile as sign-in and the profile call return it, kept inside the stored User.
 * Flags are strings ("0"/"1", "true"/"false") as the server sends them.
 */
data class Profile(
    var first_name: String? = null,
    var middle_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var mobile2: String? = null,
    var address: String? = null,
    var land_mark: String? = null,
    var pin_code: String? = null,
    var pan_no: String? = null,
    var is_pan_verified: String? = null,
    var is_pan_update_allowed: String? = null,
    var kyc_status: String? = null,
    var customer_kyc_status: String? = null,
    var days_to_expire: String? = null,
    var crm_cust_code: String? = null,
    var is_dnd_enabled: String? = null,
    var is_zip_enabled: String? = null,
    var is_scratch_card: String? = null
) : Parcelable {

    /** The date of birth the server holds (the PAN screens show it); not kept in the parcel. */
    var customer_dob: String? = null

    /** The Aadhaar number and the open KYC renewal's application (CAF) id the server holds; not kept in the parcel. */
    var aadhar_no: String? = null
    var caf_id: String? = null

    // Every field is a string, written and read back in declaration order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        for (value in values()) {
            out.writeString(value)
        }
    }

    private fun values() = arrayOf(first_name, middle_name, last_name, email, mobile2, address, land_mark, pin_code,
        pan_no, is_pan_verified, is_pan_update_allowed, kyc_status, customer_kyc_status, days_to_expire, crm_cust_code,
        is_dnd_enabled, is_zip_enabled, is_scratch_card)

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            val v = Array(18) { parcel.readString() }
            return Profile(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13],
                v[14], v[15], v[16], v[17])
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
