/*
 * Holds thirteen nullable, mutable string settings and makes them Parcelable so they can travel
 * between Android components. writeToParcel writes the fields in declaration order and Creator
 * reads them back in that same order, so both lists must change together.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class ConfigValues(
    var privacy_url: String?,
    var tnc_url: String?,
    var ncd_url: String?,
    var cbs_bank_cheque_url: String?,
    var cbs_bank_passbook_url: String?,
    var dashboard_order: String?,
    var product_listing_order: String?,
    var product_details_order: String?,
    var pl_interest_rate: String?,
    var pan_top_up_limit: String?,
    var reg_customer_msg: String?,
    var not_reg_customer_msg: String?,
    var pl_banner_lead_creation: String?,
) : Parcelable {

    /**
     * writeString accepts null, so unset fields come back as null after the round trip.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(privacy_url)
        out.writeString(tnc_url)
        out.writeString(ncd_url)
        out.writeString(cbs_bank_cheque_url)
        out.writeString(cbs_bank_passbook_url)
        out.writeString(dashboard_order)
        out.writeString(product_listing_order)
        out.writeString(product_details_order)
        out.writeString(pl_interest_rate)
        out.writeString(pan_top_up_limit)
        out.writeString(reg_customer_msg)
        out.writeString(not_reg_customer_msg)
        out.writeString(pl_banner_lead_creation)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ConfigValues> {
        /**
         * The readString calls are positional: the first read fills privacy_url and the last fills
         * pl_banner_lead_creation, matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ConfigValues {
            return ConfigValues(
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
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConfigValues?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigValues> = Creator()
    }
}
