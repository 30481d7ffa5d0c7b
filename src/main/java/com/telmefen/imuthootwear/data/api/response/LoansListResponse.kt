/*
 * Holds one loan entry from a loans list response and makes it Parcelable by hand so it can be
 * passed between Android components. writeToParcel writes every constructor field in declaration
 * order, and Creator.createFromParcel reads them back in that same order, so both methods must
 * change together. Nullable strings travel through writeString/readString directly, while non-null
 * strings are asserted on read. The CREATOR companion field exposes the Creator under the name
 * Android looks up.
 */
package com.telmefen.imuthootwear.data.api.response

import android.os.Parcel
import android.os.Parcelable

data class LoansListResponse(
    val printing_name: String,
    val loan_advanceid: Long,
    val unit_code: String,
    val ptype_short_name: String,
    val loan_number: Long,
    val trans_mode: Int,
    val loan_date: String,
    val loan_amount: Double,
    val interest_paid_upto: String?,
    val expiry_date: String,
    val next_emi_date: String,
    val org_unitid: Int,
    val topup_available: String?,
    val collateral_loanadvanceid: Int?,
    val is_collateral_parent_child: Int?,
    val request_type: Int,
    val base_request_type: Int,
    val outstanding_amount: String,
    val renewal_eligiblity: String?,
    val card_typeid: String?,
    val is_waiver_appl_throu_digital: Int,
    val online_cashback_applicable: Int

):Parcelable {
    /**
     * Each write here pairs with one read in createFromParcel; adding or reordering a field shifts
     * every later value, so for example an Int slot could be read as a Long.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeString(printing_name)
        dest.writeLong(loan_advanceid)
        dest.writeString(unit_code)
        dest.writeString(ptype_short_name)
        dest.writeLong(loan_number)
        dest.writeInt(trans_mode)
        dest.writeString(loan_date)
        dest.writeDouble(loan_amount)
        dest.writeString(interest_paid_upto)
        dest.writeString(expiry_date)
        dest.writeString(next_emi_date)
        dest.writeInt(org_unitid)
        dest.writeString(topup_available)
        // Nullable ints are written as a presence flag followed by the value
        if (collateral_loanadvanceid == null) dest.writeInt(0)
        else{ dest.writeInt(1)
            dest.writeInt(collateral_loanadvanceid)
        }
        if (is_collateral_parent_child == null)dest.writeInt(0)
        else{ dest.writeInt(1)
            dest.writeInt(is_collateral_parent_child)
        }
        dest.writeInt(request_type)
        dest.writeInt(base_request_type)
        dest.writeString(outstanding_amount)
        dest.writeString(renewal_eligiblity)
        dest.writeString(card_typeid)
        dest.writeInt(is_waiver_appl_throu_digital)
        dest.writeInt(online_cashback_applicable)

    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LoansListResponse> {
        override fun createFromParcel(parcel: Parcel): LoansListResponse {
            return LoansListResponse(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt().let{ if (it==0) null else  parcel.readInt()},
                parcel.readInt().let{ if (it==0) null else  parcel.readInt()},
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        /**
         * Returns an all-null array of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<LoansListResponse?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoansListResponse> = Creator()
    }
}
