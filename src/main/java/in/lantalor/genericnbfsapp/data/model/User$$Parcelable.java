/*
 * Converts a User to and from an Android Parcel by wrapping it in a Parcelable that also meets the
 * Parceler ParcelWrapper contract. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read. Those pass the same collection down
 * to the Scores, Profile, MapLocation and WebPayUser writers and readers, so an object met twice
 * in one graph is written once and later referenced by its key. read must consume values in
 * exactly the order write emits them, because a Parcel carries no field names, only positions.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds the User that writeToParcel writes and getParcel returns.
 */
public class User$$Parcelable implements Parcelable, ParcelWrapper<User> {
    private User user;

    public User$$Parcelable(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // A new identity collection per top-level write means shared objects are tracked only
        // within this one parcel, not across separate writes.
        write(user, dest, i, new IdentityCollection());
    }

    /**
     * Every object is preceded by an int key. If the collection already holds value, only that key
     * is written and the fields are skipped, so a later read resolves it to the same instance.
     * Otherwise put assigns a new key, which is written ahead of the fields. The flags i are
     * passed on unchanged to the nested writes and to writeParcelable.
     */
    public static void write(User value, Parcel dest, int i, IdentityCollection parcelIdentityMap) {
        final int dest_hashcode = parcelIdentityMap.getKey(value);
        // A key other than -1 means value was already written earlier in this same parcel.
        if (dest_hashcode != -1) {
            dest.writeInt(dest_hashcode);
        } else {
            dest.writeInt(parcelIdentityMap.put(value));
            dest.writeInt(value.registrationStatus);
            dest.writeString(value.firstname);
            dest.writeInt(value.role);
            // Booleans are stored as 1 or 0, and read turns them back with == 1.
            dest.writeInt(value.duplicateUser ? 1 : 0);
            dest.writeString(value.kycStatus);
            dest.writeString(value.loginType);
            User$Scores$$Parcelable.write(value.scores, dest, i, parcelIdentityMap);
            dest.writeString(value.mobileNumber);
            dest.writeString(value.facebookID);
            // Nullable Double fields get a marker int first: -1 for null, or 1 followed by the
            // value. read returns null for any negative marker. With the default of 0d, the marker
            // is 1 and 0.0 follows.
            if (value.latitude == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(1);
                dest.writeDouble(value.latitude);
            }
            dest.writeDouble(value.loyaltyPoints);
            dest.writeString(value.uuid);
            dest.writeInt(value.isRooted ? 1 : 0);
            dest.writeString(value.createdAt);
            dest.writeString(value.password);
            dest.writeInt(value.agreedToTAndC);
            dest.writeInt(value.isInactiveKycStatus ? 1 : 0);
            dest.writeString(value.blocked);
            dest.writeString(value.referralCode);
            dest.writeString(value.unitCode);
            dest.writeInt(value.verifyOtp ? 1 : 0);
            dest.writeString(value.confirmPassword);
            dest.writeInt(value.isProfileUpdated ? 1 : 0);
            dest.writeString(value.muthoot_id);
            dest.writeLong(value.id);
            dest.writeDouble(value.muthootScore);
            dest.writeString(value.email);
            dest.writeString(value.updatedAt);
            if (value.longitude == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(1);
                dest.writeDouble(value.longitude);
            }
            dest.writeString(value.deviceType);
            dest.writeDouble(value.topUpMinValue);
            dest.writeInt(value.isUserDetailsEntered ? 1 : 0);
            dest.writeString(value.referrerId);
            dest.writeString(value.appToken);
            User$Profile$$Parcelable.write(value.profile, dest, i, parcelIdentityMap);
            dest.writeString(value.otp);
            dest.writeString(value.accessToken);
            dest.writeString(value.pushToken);
            dest.writeString(value.lastname);
            dest.writeParcelable(value.profilePicUri, i);
            // Lists are written as their size and then each element, with -1 marking a null list.
            // An empty list writes 0 and no elements, so read restores empty and null as distinct
            // values.
            if (value.preferredLocations == null) {
                dest.writeInt(-1);
            } else {
                dest.writeInt(value.preferredLocations.size());
                for (MapLocation mapLocation : value.preferredLocations) {
                    MapLocation$$Parcelable.write(mapLocation, dest, i, parcelIdentityMap);
                }
            }
            dest.writeString(value.username);
            // WebPayUser is the last value written, so read must take it last as well.
            WebPayUser$$Parcelable.write(value.webPayUser, dest, i, parcelIdentityMap);
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild the wrapper. Each
     * createFromParcel starts its own identity collection, matching writeToParcel.
     */
    public static final Creator<User$$Parcelable> CREATOR = new Creator<User$$Parcelable>() {
        @Override
        public User$$Parcelable createFromParcel(Parcel in) {
            return new User$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public User$$Parcelable[] newArray(int size) {
            return new User$$Parcelable[size];
        }
    };

    /**
     * If a accepts the leading int, the recorded instance is returned, or ParcelerRuntimeException is thrown when d
     * reports it. Otherwise a new User is filled field by field.
     */
    public static User read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int src_hashcode = parcel.readInt();
        if (parcelIdentityMap.containsKey(src_hashcode)) {
            if (parcelIdentityMap.isReserved(src_hashcode)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User) parcelIdentityMap.get(src_hashcode);
        } else {
            // The new User is registered under a freshly reserved key before any field is read. It
            // is recorded under the parcel's own key src_hashcode only after every field has been
            // read.
            final int user_self_hashcode = parcelIdentityMap.reserve();
            final User user = new User();
            parcelIdentityMap.put(user_self_hashcode, user);
            user.registrationStatus = parcel.readInt();
            user.firstname = parcel.readString();
            user.role = parcel.readInt();
            user.duplicateUser = parcel.readInt() == 1;
            user.kycStatus = parcel.readString();
            user.loginType = parcel.readString();
            user.scores = User$Scores$$Parcelable.read(parcel, parcelIdentityMap);
            user.mobileNumber = parcel.readString();
            user.facebookID = parcel.readString();
            // The marker is read first, and the double is read only when the marker is not
            // negative, mirroring write.
            user.latitude = parcel.readInt() < 0 ? null : parcel.readDouble();
            user.loyaltyPoints = parcel.readDouble();
            user.uuid = parcel.readString();
            user.isRooted = parcel.readInt() == 1;
            user.createdAt = parcel.readString();
            user.password = parcel.readString();
            user.agreedToTAndC = parcel.readInt();
            user.isInactiveKycStatus = parcel.readInt() == 1;
            user.blocked = parcel.readString();
            user.referralCode = parcel.readString();
            user.unitCode = parcel.readString();
            user.verifyOtp = parcel.readInt() == 1;
            user.confirmPassword = parcel.readString();
            user.isProfileUpdated = parcel.readInt() == 1;
            user.muthoot_id = parcel.readString();
            user.id = parcel.readLong();
            user.muthootScore = parcel.readDouble();
            user.email = parcel.readString();
            user.updatedAt = parcel.readString();
            user.longitude = parcel.readInt() < 0 ? null : parcel.readDouble();
            user.deviceType = parcel.readString();
            user.topUpMinValue = parcel.readDouble();
            user.isUserDetailsEntered = parcel.readInt() == 1;
            user.referrerId = parcel.readString();
            user.appToken = parcel.readString();
            user.profile = User$Profile$$Parcelable.read(parcel, parcelIdentityMap);
            user.otp = parcel.readString();
            user.accessToken = parcel.readString();
            user.pushToken = parcel.readString();
            user.lastname = parcel.readString();
            // The class loader is used to find the creator of the stored Parcelable, here the
            // profilePicUri value.
            user.profilePicUri = parcel.readParcelable(User$$Parcelable.class.getClassLoader());
            {
                int count = parcel.readInt();
                // A negative count restores null, and a count of 0 gives an empty list. For
                // example, a stored 2 reads two MapLocation entries in their written order.
                List<MapLocation> list = count < 0 ? null : new ArrayList<MapLocation>(count);
                if (list != null) {
                    for (int i = 0; i < count; i++) {
                        list.add(MapLocation$$Parcelable.read(parcel, parcelIdentityMap));
                    }
                }
                user.preferredLocations = list;
            }
            user.username = parcel.readString();
            user.webPayUser = WebPayUser$$Parcelable.read(parcel, parcelIdentityMap);
            // Recording the finished User under the key taken from the parcel lets later
            // back-references to that key return this same instance.
            parcelIdentityMap.put(src_hashcode, user);
            return user;
        }
    }

    @Override
    public User getParcel() {
        // Returns the wrapped User, either the one passed to the constructor or the one rebuilt by
        // CREATOR.
        return user;
    }
}
