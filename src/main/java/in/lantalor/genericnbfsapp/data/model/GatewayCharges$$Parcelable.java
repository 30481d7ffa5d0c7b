/*
 * Wraps GatewayCharges for an Android Parcel. write puts out an identity key, then passes each
 * nested charge object to its own wrapper's static write with the same IdentityCollection, and
 * ends with the UPI string. read consumes the values in exactly that order. Because one collection
 * is shared across the nested calls, an object referenced by two fields is written once and later
 * fields get only its key, so reading restores the same shared instance.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GatewayCharges$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.GatewayCharges> {
    private in.lantalor.genericnbfsapp.data.model.GatewayCharges gatewayCharges$$0;

    public GatewayCharges$$Parcelable(in.lantalor.genericnbfsapp.data.model.GatewayCharges gatewayCharges$$2) {
        gatewayCharges$$0 = gatewayCharges$$2;
    }

    public static final android.os.Parcelable.Creator<GatewayCharges$$Parcelable> CREATOR = new Creator<GatewayCharges$$Parcelable>() {
        @Override
        public GatewayCharges$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
            // Each top-level read gets its own identity collection.
            return new GatewayCharges$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public GatewayCharges$$Parcelable[] newArray(int size) {
            return new GatewayCharges$$Parcelable[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags) {
        write(gatewayCharges$$0, parcel$$4, flags, new IdentityCollection());
    }

    public static void write(in.lantalor.genericnbfsapp.data.model.GatewayCharges gatewayCharges$$1, android.os.Parcel parcel$$5, int flags, IdentityCollection identity$$7) {
        // -1 means the object is not yet written to this parcel; any other value means only the
        // back-reference key is written.
        int identity$$8 = identity$$7.getKey(gatewayCharges$$1);
        if (identity$$8 != -1) {
            parcel$$5.writeInt(identity$$8);
        } else {
            identity$$8 = identity$$7.put(gatewayCharges$$1);
            parcel$$5.writeInt(identity$$8);
            // Passing identity$$7 down, rather than a new collection, is what lets nested objects
            // share keys with this one.
            TechProcess$$Parcelable.write(gatewayCharges$$1.techProcess, parcel$$5, flags, identity$$7);
            Paytm$$Parcelable.write(gatewayCharges$$1.payTM, parcel$$5, flags, identity$$7);
            // This field is written with the same wrapper as the field above because both are
            // declared with that type. If both fields hold the same object, this second write puts
            // out only its key.
            Paytm$$Parcelable.write(gatewayCharges$$1.razorpay, parcel$$5, flags, identity$$7);
            GooglePay$$Parcelable.write(gatewayCharges$$1.googlePay, parcel$$5, flags, identity$$7);
            parcel$$5.writeString(gatewayCharges$$1.uPI);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.GatewayCharges getParcel() {
        return gatewayCharges$$0;
    }

    public static in.lantalor.genericnbfsapp.data.model.GatewayCharges read(android.os.Parcel parcel$$6, IdentityCollection identity$$9) {
        int identity$$10 = parcel$$6.readInt();
        if (identity$$9.containsKey(identity$$10)) {
            // A reserved key means an enclosing read is still building the object, so the loop is
            // reported instead of returning an incomplete instance.
            if (identity$$9.isReserved(identity$$10)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (in.lantalor.genericnbfsapp.data.model.GatewayCharges) identity$$9.get(identity$$10);
        }
        in.lantalor.genericnbfsapp.data.model.GatewayCharges gatewayCharges$$5;
        // The instance is registered before the nested reads so that a nested reference back to
        // this object hits the reserved check.
        int identity$$11 = identity$$9.reserve();
        gatewayCharges$$5 = new in.lantalor.genericnbfsapp.data.model.GatewayCharges();
        identity$$9.put(identity$$11, gatewayCharges$$5);
        // The nested reads must run in the same order as the writes, since each consumes its own
        // run of values from the parcel.
        gatewayCharges$$5.techProcess = TechProcess$$Parcelable.read(parcel$$6, identity$$9);
        gatewayCharges$$5.payTM = Paytm$$Parcelable.read(parcel$$6, identity$$9);
        gatewayCharges$$5.razorpay = Paytm$$Parcelable.read(parcel$$6, identity$$9);
        gatewayCharges$$5.googlePay = GooglePay$$Parcelable.read(parcel$$6, identity$$9);
        gatewayCharges$$5.uPI = parcel$$6.readString();
        // The instance is stored under the parcel's key so that later back-references resolve to
        // it.
        identity$$9.put(identity$$10, gatewayCharges$$5);
        return gatewayCharges$$5;
    }
}
