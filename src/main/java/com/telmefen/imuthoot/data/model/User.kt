/*
 * User is a profile record that is serialized by hand through Android's Parcel. writeToParcel
 * writes every field in a fixed order, and createFromParcel in Creator reads them back in exactly
 * that order. A nullable object list or Double is preceded by an int flag, and a list also carries
 * its element count. Any field that is added, removed or reordered must be changed in both
 * methods, or every later read will shift.
 */
package com.telmefen.imuthoot.data.model

import android.os.Parcel
import android.os.Parcelable

import com.telmefen.imuthoot.data.api.request.RepaymentCardButton
import com.telmefen.imuthoot.data.api.response.Location
import com.telmefen.imuthoot.data.api.response.Profile
import com.telmefen.imuthoot.data.api.response.Scores
import kotlinx.parcelize.parcelableCreator

data class User(
    var first_name: String? = null,
    val last_name: String? = null,
    var email: String? = null,
    var locations: ArrayList<Location>? = null,
    var mobile_number: String? = null,
    var muthootId: String? = null,
    var profile: Profile? = null,
    val scores: Scores? = null,
    val uuid: String = "0",
    var customerId: String? = "0",
    var unit_code: String? = "",
    var isEezyEmi: String? = "1",
    var isMilligramEarned: String? = "0",
    var lastAddedMilligram: String? = "0",
    var topUpMinValue: Double? = 0.0,
    var repaymentCardButton: RepaymentCardButton? = null
) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Plain strings need no flag, because writeString already encodes null itself.
        out.writeString(first_name)
        out.writeString(last_name)
        out.writeString(email)
        // Copying the var property into a local lets the compiler smart-cast it to non-null inside
        // the else branch.
        val locations = this.locations
        if (locations == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count comes before the elements so the reader knows how many to read. For
            // example, two locations write 1, then 2, then two Location payloads.
            out.writeInt(locations.size)
            for (location in locations) {
                location.writeToParcel(out, flags)
            }
        }
        out.writeString(mobile_number)
        out.writeString(muthootId)
        val profile = this.profile
        if (profile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Profile writes its own fields here, and Profile.CREATOR must consume exactly those
            // bytes or the scores flag that follows is misread.
            profile.writeToParcel(out, flags)
        }
        val scores = this.scores
        if (scores == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            scores.writeToParcel(out, flags)
        }
        // uuid is non-null, so it is always written as a real string; createFromParcel relies on
        // this with its !! check.
        out.writeString(uuid)
        out.writeString(customerId)
        out.writeString(unit_code)
        out.writeString(isEezyEmi)
        out.writeString(isMilligramEarned)
        out.writeString(lastAddedMilligram)
        val topUpMinValue = this.topUpMinValue
        if (topUpMinValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The flag keeps a null value distinct from 0.0, which is the constructor default.
            out.writeDouble(topUpMinValue)
        }
        val repaymentCardButton = this.repaymentCardButton
        if (repaymentCardButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            repaymentCardButton.writeToParcel(out, flags)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val email = parcel.readString()
            val locations: ArrayList<Location>?
            if (parcel.readInt() == 0) {
                locations = null
            } else {
                val size = parcel.readInt()
                locations = ArrayList(size)
                var index = 0
                // The loop runs exactly size times. When size is 0 it yields an empty list, which
                // is not the same as null.
                while (index != size) {
                    locations.add(Location.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val mobileNumber = parcel.readString()
            val muthootId = parcel.readString()
            val profile = if (parcel.readInt() == 0) null else Profile.CREATOR.createFromParcel(parcel)
            // Scores and RepaymentCardButton get their creator through parcelize's
            // parcelableCreator, while Profile and Location use their CREATOR fields directly.
            val scores = if (parcel.readInt() == 0) null else parcelableCreator<Scores>().createFromParcel(parcel)
            // !! throws if this slot holds null, which writeToParcel never produces for uuid.
            val uuid = parcel.readString()!!
            val customerId = parcel.readString()
            val unitCode = parcel.readString()
            val isEezyEmi = parcel.readString()
            val isMilligramEarned = parcel.readString()
            val lastAddedMilligram = parcel.readString()
            val topUpMinValue = if (parcel.readInt() == 0) null else parcel.readDouble()
            val repaymentCardButton =
                if (parcel.readInt() != 0) parcelableCreator<RepaymentCardButton>().createFromParcel(parcel) else null
            // The arguments are positional, so they must follow the constructor's parameter order.
            return User(
                firstName,
                lastName,
                email,
                locations,
                mobileNumber,
                muthootId,
                profile,
                scores,
                uuid,
                customerId,
                unitCode,
                isEezyEmi,
                isMilligramEarned,
                lastAddedMilligram,
                topUpMinValue,
                repaymentCardButton
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
