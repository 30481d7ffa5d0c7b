/*
 * Carries six customer and unit strings as an Android Parcelable. writeToParcel writes them in
 * constructor order, and the nested Creator reads them back in that same order, so the two must
 * change together. CREATOR publishes that Creator for unmarshalling.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class SblCustomerDetailsResponse(
    var customerid:String,
    var mobile:String,
    var cust_code:String,
    var cust_name:String,
    var unit_name:String,
    var unit_code:String): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(customerid)
        out.writeString(mobile)
        out.writeString(cust_code)
        out.writeString(cust_name)
        out.writeString(unit_name)
        out.writeString(unit_code)
    }

    override fun describeContents(): Int {
       return 0;
    }

    class Creator : Parcelable.Creator<SblCustomerDetailsResponse> {
        /**
         * Every read uses !!, so a parcel holding a null string throws NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): SblCustomerDetailsResponse {
            return SblCustomerDetailsResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SblCustomerDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SblCustomerDetailsResponse> = Creator()
    }
}
