/*
 * Wraps a FeaturedLoanDetail so it can travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and pass it to the static write
 * and read. The parcel holds values by position with no names, so write and read must visit the
 * fields in the same order. The identity collection maps each object to an integer key: an object
 * already written appears again as just its key, and read returns the cached instance for it.
 * getParcel returns the wrapped instance, which is either the one given to the constructor or the
 * one rebuilt by read.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeaturedLoanDetail$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail> {
    private in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail featuredLoanDetail$$0;

    public FeaturedLoanDetail$$Parcelable(in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail featuredLoanDetail$$2) {
        featuredLoanDetail$$0 = featuredLoanDetail$$2;
    }

    public static final android.os.Parcelable.Creator<FeaturedLoanDetail$$Parcelable> CREATOR = new Creator<FeaturedLoanDetail$$Parcelable>() {
        @Override
        public FeaturedLoanDetail$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // A new IdentityCollection for each top-level read keeps keys from an earlier parcel
            // from resolving here.
            return new FeaturedLoanDetail$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public FeaturedLoanDetail$$Parcelable[] newArray(int size) {
            return new FeaturedLoanDetail$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        write(featuredLoanDetail$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail featuredLoanDetail$$1, android.os.Parcel parcel$$5, int flags, IdentityCollection identity$$7) {
        // getKey returns -1 for an object not yet recorded in this collection. Any other value
        // means the object was already written to this parcel, so only its key is written.
        int identity$$8 = identity$$7.getKey(featuredLoanDetail$$1);
        if (identity$$8 != -1) {
            parcel$$5.writeInt(identity$$8);
        } else {
            // put records the object and returns a new key. The key is written first so that read
            // can register the rebuilt instance under the same number.
            identity$$8 = identity$$7.put(featuredLoanDetail$$1);
            parcel$$5.writeInt(identity$$8);
            parcel$$5.writeString(featuredLoanDetail$$1.north_zone_rate);
            // A list is written as -1 for null, or as its size followed by that many strings. For
            // example, ["A","B"] becomes 2,"A","B", and an empty list becomes just 0, which reads
            // back as an empty list rather than null.
            if (featuredLoanDetail$$1.south_areas == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(featuredLoanDetail$$1.south_areas.size());
                for (java.lang.String s$$0 : featuredLoanDetail$$1.south_areas) {
                    parcel$$5.writeString(s$$0);
                }
            }
            if (featuredLoanDetail$$1.north_areas == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(featuredLoanDetail$$1.north_areas.size());
                for (java.lang.String s$$1 : featuredLoanDetail$$1.north_areas) {
                    parcel$$5.writeString(s$$1);
                }
            }
            // The order here must match read exactly. For example, swapping south_zone_rate and
            // south_zone_limit would silently load each value into the other field.
            parcel$$5.writeString(featuredLoanDetail$$1.south_zone_rate);
            parcel$$5.writeString(featuredLoanDetail$$1.south_zone_limit);
            parcel$$5.writeString(featuredLoanDetail$$1.north_zone_limit);
            parcel$$5.writeString(featuredLoanDetail$$1.slab);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail getParcel() {
        return featuredLoanDetail$$0;
    }

    public static in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail read(android.os.Parcel parcel$$6, IdentityCollection identity$$9) {
        int identity$$10 = parcel$$6.readInt();
        // A key that is already present means this object was read earlier from this parcel.
        if (identity$$9.containsKey(identity$$10)) {
            // A reserved key belongs to an object an outer read is still filling in. Returning it
            // would hand back a half-built instance, so the code throws instead.
            if (identity$$9.isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail) identity$$9.get(identity$$10);
        }
        in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail featuredLoanDetail$$5;
        // The new instance is registered under a reserved key before its fields are read, so a
        // nested reference back to it is caught by the isReserved check above.
        int identity$$11 = identity$$9.reserve();
        featuredLoanDetail$$5 = new in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail();
        identity$$9.put(identity$$11, featuredLoanDetail$$5);
        featuredLoanDetail$$5.north_zone_rate = parcel$$6.readString();
        int int$$8 = parcel$$6.readInt();
        java.util.ArrayList<java.lang.String> list$$10;
        // Any negative count, not only -1, is read as a null list.
        if (int$$8 < 0) {
            list$$10 = null;
        } else {
            // The list is presized to the count that was written.
            list$$10 = new java.util.ArrayList<java.lang.String>(int$$8);
            for (int int$$9 = 0; int$$9 < int$$8; int$$9++) {
                java.lang.String s$$4;
                s$$4 = parcel$$6.readString();
                list$$10.add(s$$4);
            }
        }
        featuredLoanDetail$$5.south_areas = list$$10;
        int$$8 = parcel$$6.readInt();
        java.util.ArrayList<java.lang.String> list$$11;
        if (int$$8 < 0) {
            list$$11 = null;
        } else {
            list$$11 = new java.util.ArrayList<java.lang.String>(int$$8);
            for (int int$$10 = 0; int$$10 < int$$8; int$$10++) {
                java.lang.String s$$5;
                s$$5 = parcel$$6.readString();
                list$$11.add(s$$5);
            }
        }
        featuredLoanDetail$$5.north_areas = list$$11;
        featuredLoanDetail$$5.south_zone_rate = parcel$$6.readString();
        featuredLoanDetail$$5.south_zone_limit = parcel$$6.readString();
        featuredLoanDetail$$5.north_zone_limit = parcel$$6.readString();
        featuredLoanDetail$$5.slab = parcel$$6.readString();
        // The instance is registered again under the key from the parcel, so later uses of that
        // key in the same parcel resolve to this instance.
        identity$$9.put(identity$$10, featuredLoanDetail$$5);
        return featuredLoanDetail$$5;
    }
}
