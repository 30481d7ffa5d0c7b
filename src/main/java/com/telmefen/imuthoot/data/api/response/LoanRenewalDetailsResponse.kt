/*
 * Holds seven nullable renewal figures as strings and makes them Parcelable so they can be passed
 * through a Parcel. writeToParcel writes the fields in declaration order, and CREATOR reads them
 * back by position in that same order. The two lists must therefore stay aligned whenever a field
 * is added, removed or reordered.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class LoanRenewalDetailsResponse(
    var loan_charges: String? = "",
    var loan_interest: String? = "",
    var newloan_charges: String? = "",
    var newloanamount: String? = "",
    var payable_amount: String? = "",
    var payable_principle: String? = "",
    var interest_computeddate: String? = ""

) : Parcelable {

    /**
     * Null fields are written as well, and readString gives them back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(loan_charges)
        out.writeString(loan_interest)
        out.writeString(newloan_charges)
        out.writeString(newloanamount)
        out.writeString(payable_amount)
        out.writeString(payable_principle)
        out.writeString(interest_computeddate)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoanRenewalDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): LoanRenewalDetailsResponse {
            return LoanRenewalDetailsResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoanRenewalDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
