/*
 * Parcels a User.Profile the same way the User wrapper does: a leading identity key, then eighteen
 * strings and one boolean in a fixed order. User$$Parcelable calls the static write and read with
 * its own identity collection. writeToParcel and the CREATOR use a new collection when a Profile
 * is parcelled on its own.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$Profile$$Parcelable implements Parcelable, ParcelWrapper<User.Profile> {
    private User.Profile profile;

    public User$Profile$$Parcelable(User.Profile profile) {
        this.profile = profile;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        write(profile, dest, i, new IdentityCollection());
    }

    /**
     * When value was already written in this collection, only its key is written; otherwise a new
     * key precedes the fields. Any change to the field order here needs the same change in read,
     * because values are matched by position only.
     */
    public static void write(User.Profile value, Parcel dest, int i, IdentityCollection parcelIdentityMap) {
        final int dest_hashcode = parcelIdentityMap.getKey(value);
        if (dest_hashcode != -1) {
            dest.writeInt(dest_hashcode);
        } else {
            dest.writeInt(parcelIdentityMap.put(value));
            dest.writeString(value.isPanUpdateAllowed);
            dest.writeString(value.isZipEnabled);
            dest.writeString(value.kycStatus);
            dest.writeString(value.address);
            dest.writeString(value.isPanVerified);
            dest.writeString(value.city);
            dest.writeString(value.pin_code);
            dest.writeString(value.last_name);
            dest.writeString(value.panNumber);
            dest.writeString(value.middle_name);
            dest.writeString(value.aadharNo);
            // The only boolean field is stored as 1 or 0.
            dest.writeInt(value.isUnlockerCustomer ? 1 : 0);
            dest.writeString(value.landMark);
            dest.writeString(value.mobile2);
            dest.writeString(value.customerid);
            dest.writeString(value.crmCustomerCode);
            dest.writeString(value.first_name);
            dest.writeString(value.email);
            dest.writeString(value.isInsuranceEnabled);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User$Profile$$Parcelable> CREATOR = new Creator<User$Profile$$Parcelable>() {
        @Override
        public User$Profile$$Parcelable createFromParcel(Parcel in) {
            // Each top-level read starts a fresh identity collection, so keys from separate
            // parcels never mix.
            return new User$Profile$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public User$Profile$$Parcelable[] newArray(int size) {
            return new User$Profile$$Parcelable[size];
        }
    };

    /**
     * Returns the instance recorded for the leading int, throwing ParcelerRuntimeException when d reports it. Otherwise
     * it builds a new Profile and records it with f both before and after reading its fields.
     */
    public static User.Profile read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int src_hashcode = parcel.readInt();
        if (parcelIdentityMap.containsKey(src_hashcode)) {
            if (parcelIdentityMap.isReserved(src_hashcode)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User.Profile) parcelIdentityMap.get(src_hashcode);
        } else {
            // The new Profile is registered under a reserved key before its fields are read, and
            // under the parcel's key only once all nineteen values have been consumed.
            final int profile_self_hashcode = parcelIdentityMap.reserve();
            final User.Profile profile = new User.Profile();
            parcelIdentityMap.put(profile_self_hashcode, profile);
            profile.isPanUpdateAllowed = parcel.readString();
            profile.isZipEnabled = parcel.readString();
            profile.kycStatus = parcel.readString();
            profile.address = parcel.readString();
            profile.isPanVerified = parcel.readString();
            profile.city = parcel.readString();
            profile.pin_code = parcel.readString();
            profile.last_name = parcel.readString();
            profile.panNumber = parcel.readString();
            profile.middle_name = parcel.readString();
            profile.aadharNo = parcel.readString();
            // Any stored int other than 1 reads back as false.
            profile.isUnlockerCustomer = parcel.readInt() == 1;
            profile.landMark = parcel.readString();
            profile.mobile2 = parcel.readString();
            profile.customerid = parcel.readString();
            profile.crmCustomerCode = parcel.readString();
            profile.first_name = parcel.readString();
            profile.email = parcel.readString();
            profile.isInsuranceEnabled = parcel.readString();
            parcelIdentityMap.put(src_hashcode, profile);
            return profile;
        }
    }

    @Override
    public User.Profile getParcel() {
        // Returns the wrapped Profile, either the one given to the constructor or the one rebuilt
        // from a parcel.
        return profile;
    }
}
