/*
 * Holds a customer's profile record as a Parcelable value, so it can be passed between Android
 * components; flags are kept as strings except one Boolean.
 */
package com.telmefen.imuthootwear.data.api.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the parcel writing and reading from the constructor properties,
 * so adding or removing one changes the parcel format; non-null parameters without defaults must
 * always be supplied.
 */
@Parcelize
data class Profile(

        val aadhar_no: String?,
        val address: String?,
        val city: String?,
        val crm_cust_code: String? = null,
        var customerid: String?= null,
        var email: String,
        val first_name: String,
        val is_insurance_enabled: String,
        var is_pan_update_allowed: String? = null,
        var is_pan_verified: String?= null,
        val is_unlocker_customer: Boolean,
        val is_zip_enabled: String,
        var kyc_status: String?= null,
        val land_mark: String?,
        val last_name: String,
        val middle_name: String? = null,
        var mobile2: String,
        var pan_no: String? = null,
        val pin_code: String?,
        val is_scratch_card: String?= null
) : Parcelable
