/*
 * Holds one loan scheme's numeric and text terms and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the eleven fields in declaration order, and
 * Creator.createFromParcel reads them back in exactly that order into the primary constructor, so
 * the two lists must change together. Each nullable Double carries a 0/1 flag ahead of its value
 * so that null survives the round trip, while the two Strings rely on writeString and readString
 * to handle null.
 */
package com.telmefen.imuthoot.data.api.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is mutable and defaults to 0.0 or an empty string, so a Scheme built with no
 * arguments has no null fields, while one read from a parcel can hold nulls.
 */
data class Scheme(
    var inmultiplesof: Double? = 0.0, var interestrate: Double? = 0.0,
    var min_loanamount: Double? = 0.0, var prod_typeid: Double? = 0.0,
    var ptype_short_name: String? = "", var roundof_type: Double? = 0.0,
    var scheme_name: String? = "", var schemeid: Double? = 0.0,
    var topup_amount: Double? = 0.0, var trans_mode: Double? = 0.0,
    var newloanamount: Double? = 0.0,
) : Parcelable {

    // Each nullable Double is written as a presence flag (0/1) followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val inmultiplesof = this.inmultiplesof
        if (inmultiplesof == null) {
            // A flag of 0 makes createFromParcel skip readDouble and yield null; writing no double
            // here keeps every later field aligned.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(inmultiplesof)
        }
        val interestrate = this.interestrate
        if (interestrate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(interestrate)
        }
        val min_loanamount = this.min_loanamount
        if (min_loanamount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min_loanamount)
        }
        val prod_typeid = this.prod_typeid
        if (prod_typeid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(prod_typeid)
        }
        // Strings get no separate flag, matching the plain readString calls at the same positions
        // in createFromParcel.
        parcel.writeString(ptype_short_name)
        val roundof_type = this.roundof_type
        if (roundof_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(roundof_type)
        }
        parcel.writeString(scheme_name)
        val schemeid = this.schemeid
        if (schemeid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(schemeid)
        }
        val topup_amount = this.topup_amount
        if (topup_amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(topup_amount)
        }
        val trans_mode = this.trans_mode
        if (trans_mode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(trans_mode)
        }
        val newloanamount = this.newloanamount
        if (newloanamount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(newloanamount)
        }
    }

    /**
     * Returns 0 because the parcel holds only primitives and strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Scheme> {
        override fun createFromParcel(parcel: Parcel): Scheme {
            // Arguments are positional: each readInt consumes a flag, and readDouble consumes a
            // value only when that flag is nonzero. For example, if interestrate is null, its flag
            // reads as 0 and the next readInt already belongs to min_loanamount.
            return Scheme(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        /**
         * The slots start as null and are left for the caller to fill.
         */
        override fun newArray(size: Int): Array<Scheme?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The Java callers' form of the defaults: each set bit of the mask (bit i for parameter i) takes
     * that parameter's default instead of the value passed; the last argument is unused.
     */
    constructor(
        inmultiplesof: Double?, interestrate: Double?, min_loanamount: Double?, prod_typeid: Double?,
        ptype_short_name: String?, roundof_type: Double?, scheme_name: String?, schemeid: Double?,
        topup_amount: Double?, trans_mode: Double?, newloanamount: Double?, mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 0x1 != 0) 0.0 else inmultiplesof,
        if (mask and 0x2 != 0) 0.0 else interestrate,
        if (mask and 0x4 != 0) 0.0 else min_loanamount,
        if (mask and 0x8 != 0) 0.0 else prod_typeid,
        if (mask and 0x10 != 0) "" else ptype_short_name,
        if (mask and 0x20 != 0) 0.0 else roundof_type,
        if (mask and 0x40 != 0) "" else scheme_name,
        if (mask and 0x80 != 0) 0.0 else schemeid,
        if (mask and 0x100 != 0) 0.0 else topup_amount,
        if (mask and 0x200 != 0) 0.0 else trans_mode,
        if (mask and 0x400 != 0) 0.0 else newloanamount,
    )

    companion object {
        // JvmField exposes CREATOR as a static field, which is where Android's Parcelable
        // machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<Scheme> = Creator()
    }
}
