/*
 * Lets Android send a ZipUrlResponse through a Parcel via Parceler. write puts an int key and, the
 * first time an instance is seen, the vendorUrl string. read takes them back in that order,
 * rebuilding the object or returning one seen earlier under the same key. CREATOR drives read, and
 * getParcel returns the wrapped object.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ZipUrlResponse$$Parcelable implements Parcelable, ParcelWrapper<ZipUrlResponse> {
    private ZipUrlResponse zipUrlResponse;

    public ZipUrlResponse$$Parcelable(ZipUrlResponse zipUrlResponse$$0) {
        zipUrlResponse = zipUrlResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new IdentityCollection is made for each call, so ids are looked up only within this one write.
        ZipUrlResponse$$Parcelable.write(zipUrlResponse, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ZipUrlResponse zipUrlResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(zipUrlResponse$$1);
        if (identity$$0 != -1) {
            // Already written: only the reference id goes into the parcel
            parcel$$1.writeInt(identity$$0);
        } else {
            // put assigns the next key. The reader expects this int before the string, so the
            // writes must stay in this order.
            parcel$$1.writeInt(identityMap$$0.put(zipUrlResponse$$1));
            parcel$$1.writeString(zipUrlResponse$$1.vendorUrl);
        }
    }

    @Override
    public int describeContents() {
        // Zero, because the parcel holds only an int and a string and no file descriptors.
        return 0;
    }

    @Override
    public ZipUrlResponse getParcel() {
        return zipUrlResponse;
    }

    public static final Parcelable.Creator<ZipUrlResponse$$Parcelable> CREATOR = new Parcelable.Creator<ZipUrlResponse$$Parcelable>() {
        @Override
        public ZipUrlResponse$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new ZipUrlResponse$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public ZipUrlResponse$$Parcelable[] newArray(int size) {
            return new ZipUrlResponse$$Parcelable[size];
        }
    };

    public static ZipUrlResponse read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A reserved key means the instance with that key is still being built, so returning
            // it would hand out a half-read object.
            if (identityMap$$1.isReserved(identity$$1))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            return (ZipUrlResponse) identityMap$$1.get(identity$$1);
        }
        ZipUrlResponse zipUrlResponse$$0;
        int g = identityMap$$1.reserve();
        zipUrlResponse$$0 = new ZipUrlResponse();
        // The new object replaces the reservation before its field is read. It is later also
        // stored under the key read from the parcel, so any repeat of that key returns this same
        // instance.
        identityMap$$1.put(g, zipUrlResponse$$0);
        zipUrlResponse$$0.vendorUrl = parcel$$3.readString();
        ZipUrlResponse zipUrlResponse$$2 = zipUrlResponse$$0;
        identityMap$$1.put(identity$$1, zipUrlResponse$$2);
        return zipUrlResponse$$2;
    }
}
