/*
 * Wraps GooglePay for an Android Parcel. write puts out an identity key, then the first message,
 * the nullable bank charge, the chargeable amount and the second message, and read consumes them
 * in that same order. An object referenced again within one parcel is written as just its identity
 * key and resolved from the IdentityCollection when read.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GooglePay$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.GooglePay> {
    private in.lantalor.genericnbfsapp.data.model.GooglePay googlePay$$0;

    public GooglePay$$Parcelable(in.lantalor.genericnbfsapp.data.model.GooglePay googlePay$$2) {
        googlePay$$0 = googlePay$$2;
    }

    public static final android.os.Parcelable.Creator<GooglePay$$Parcelable> CREATOR = new Creator<GooglePay$$Parcelable>() {
        @Override
        public GooglePay$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level read uses its own identity collection.
            return new GooglePay$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public GooglePay$$Parcelable[] newArray(int size) {
            return new GooglePay$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        write(googlePay$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(in.lantalor.genericnbfsapp.data.model.GooglePay googlePay$$1, android.os.Parcel parcel$$5, int flags, IdentityCollection identity$$7) {
        // -1 means this object is not yet in the collection, so it is written in full below.
        int identity$$8 = identity$$7.getKey(googlePay$$1);
        if (identity$$8 != -1) {
            parcel$$5.writeInt(identity$$8);
        } else {
            identity$$8 = identity$$7.put(googlePay$$1);
            parcel$$5.writeInt(identity$$8);
            parcel$$5.writeString(googlePay$$1.gpayMessage1);
            // The boxed charge may be null, so a marker comes first: -1 for null, or 1 followed by
            // the value. For example, 2.5 is written as 1 then 2.5.
            if (googlePay$$1.gpayBankCharge == null) {
                parcel$$5.writeInt(-1);
            } else {
                parcel$$5.writeInt(1);
                parcel$$5.writeDouble(googlePay$$1.gpayBankCharge);
            }
            // The primitive amount cannot be null, so it is written with no marker.
            parcel$$5.writeDouble(googlePay$$1.gpayChargeableAmount);
            parcel$$5.writeString(googlePay$$1.gpayMessage2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.GooglePay getParcel() {
        return googlePay$$0;
    }

    public static in.lantalor.genericnbfsapp.data.model.GooglePay read(android.os.Parcel parcel$$6, IdentityCollection identity$$9) {
        int identity$$10 = parcel$$6.readInt();
        if (identity$$9.containsKey(identity$$10)) {
            // A reserved key means an outer read is still building the object, so the code throws
            // instead of returning it half filled.
            if (identity$$9.isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (in.lantalor.genericnbfsapp.data.model.GooglePay) identity$$9.get(identity$$10);
        }
        in.lantalor.genericnbfsapp.data.model.GooglePay googlePay$$5;
        int identity$$11 = identity$$9.reserve();
        googlePay$$5 = new in.lantalor.genericnbfsapp.data.model.GooglePay();
        // The instance is registered under a reserved key before its fields are read, so a loop
        // back to it is caught above.
        identity$$9.put(identity$$11, googlePay$$5);
        googlePay$$5.gpayMessage1 = parcel$$6.readString();
        java.lang.Double double$$8;
        // Only the sign of the marker matters: any negative value means null, and anything else
        // means a double follows.
        if (parcel$$6.readInt() < 0) {
            double$$8 = null;
        } else {
            double$$8 = parcel$$6.readDouble();
        }
        googlePay$$5.gpayBankCharge = double$$8;
        googlePay$$5.gpayChargeableAmount = parcel$$6.readDouble();
        googlePay$$5.gpayMessage2 = parcel$$6.readString();
        // The instance is stored under the parcel's key so that later references to that key
        // return it.
        identity$$9.put(identity$$10, googlePay$$5);
        return googlePay$$5;
    }
}
