/*
 * Parcels a User.Scores as an identity key followed by three doubles and one string, in the order
 * loyalty_points, active_loan_count, crisp_score, referral_point. User$$Parcelable calls it for
 * the scores field, sharing that caller's identity collection. writeToParcel and the CREATOR start
 * a new collection.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class User$Scores$$Parcelable implements Parcelable, ParcelWrapper<User.Scores> {
    private User.Scores scores;

    public User$Scores$$Parcelable(User.Scores scores) {
        this.scores = scores;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        write(scores, dest, i, new IdentityCollection());
    }

    /**
     * Writes only the existing key when value was already written in this collection. Otherwise it
     * writes the new key, then the fields in the order read expects.
     */
    public static void write(User.Scores value, Parcel dest, int i, IdentityCollection parcelIdentityMap) {
        final int dest_hashcode = parcelIdentityMap.getKey(value);
        if (dest_hashcode != -1) {
            dest.writeInt(dest_hashcode);
        } else {
            dest.writeInt(parcelIdentityMap.put(value));
            dest.writeDouble(value.loyalty_points);
            dest.writeDouble(value.active_loan_count);
            dest.writeDouble(value.crisp_score);
            dest.writeString(value.referral_point);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User$Scores$$Parcelable> CREATOR = new Creator<User$Scores$$Parcelable>() {
        @Override
        public User$Scores$$Parcelable createFromParcel(Parcel in) {
            return new User$Scores$$Parcelable(read(in, new IdentityCollection()));
        }

        @Override
        public User$Scores$$Parcelable[] newArray(int size) {
            return new User$Scores$$Parcelable[size];
        }
    };

    /**
     * Reads the key first: a reserved key raises ParcelerRuntimeException, and a known key returns
     * the recorded Scores. Otherwise it builds a new Scores, registers it under a reserved key,
     * reads the three doubles and the string in write order, and finally records it under the
     * parcel's key.
     */
    public static User.Scores read(Parcel parcel, IdentityCollection parcelIdentityMap) {
        int src_hashcode = parcel.readInt();
        if (parcelIdentityMap.containsKey(src_hashcode)) {
            if (parcelIdentityMap.isReserved(src_hashcode)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (User.Scores) parcelIdentityMap.get(src_hashcode);
        } else {
            final int scores_self_hashcode = parcelIdentityMap.reserve();
            final User.Scores scores = new User.Scores();
            parcelIdentityMap.put(scores_self_hashcode, scores);
            scores.loyalty_points = parcel.readDouble();
            scores.active_loan_count = parcel.readDouble();
            scores.crisp_score = parcel.readDouble();
            scores.referral_point = parcel.readString();
            parcelIdentityMap.put(src_hashcode, scores);
            return scores;
        }
    }

    @Override
    public User.Scores getParcel() {
        return scores;
    }
}
