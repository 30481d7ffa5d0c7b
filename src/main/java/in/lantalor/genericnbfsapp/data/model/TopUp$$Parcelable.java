/*
 * Moves a TopUp across an Android Parcel and back. write puts down an identity key and then each
 * field, and read takes them up in the same order; the nested OglSchemes goes through its own
 * wrapper but shares the same IdentityCollection. Within one parcel, a TopUp reached twice is
 * written once and read back as the same instance. Each parcel gets a fresh identity map from
 * CREATOR and writeToParcel, so keys mean nothing outside that one parcel.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import in.lantalor.genericnbfsapp.data.api.response.OglSchemes$$Parcelable;

/** Parcelable wrapper for TopUp, written as Parceler generates it: read and write list the fields in one order. */
public class TopUp$$Parcelable implements Parcelable, ParcelWrapper<TopUp> {

    /**
     * Android rebuilds the wrapper through this; each parcel read starts with an empty identity
     * map, matching the empty map writeToParcel starts with.
     */
    public static final Parcelable.Creator<TopUp$$Parcelable> CREATOR = new Creator<TopUp$$Parcelable>() {
        @Override
        public TopUp$$Parcelable createFromParcel(Parcel parcel) {
            return new TopUp$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TopUp$$Parcelable[] newArray(int i) {
            return new TopUp$$Parcelable[i];
        }
    };

    private final TopUp topUp$$0;

    public TopUp$$Parcelable(TopUp topUp) {
        topUp$$0 = topUp;
    }

    public static TopUp read(Parcel parcel, IdentityCollection identityMap) {
        // The first int is the key write put down: a key already in the map returns the instance
        // read earlier, and an unknown key means the fields follow.
        int i = parcel.readInt();
        if (identityMap.containsKey(i)) {
            if (identityMap.isReserved(i)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TopUp) identityMap.get(i);
        }
        // The empty TopUp goes into a reserved slot before its fields are read, so nested reads
        // that point back to it find an instance; a key found still reserved means a loop, which
        // throws above.
        int j = identityMap.reserve();
        TopUp topUp = new TopUp();
        identityMap.put(j, topUp);
        // These reads must keep exactly the order of the writes in write(); moving one line in
        // either method shifts every later field into the wrong slot.
        topUp.oglSchemes = OglSchemes$$Parcelable.read(parcel, identityMap);
        topUp.transferred_amount = parcel.readString();
        topUp.service_charge_closure = parcel.readString();
        topUp.other_charges_closure = parcel.readString();
        topUp.service_charge_opening = parcel.readString();
        topUp.other_charges_opening = parcel.readString();
        identityMap.put(i, topUp);
        return topUp;
    }

    public static void write(TopUp topUp, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this TopUp has not been written to this parcel yet; otherwise only its key goes
        // out, and read returns the shared instance.
        int key = identityMap.getKey(topUp);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        // put registers the TopUp and returns its new key, which is written ahead of the fields.
        parcel.writeInt(identityMap.put(topUp));
        OglSchemes$$Parcelable.write(topUp.oglSchemes, parcel, flags, identityMap);
        parcel.writeString(topUp.transferred_amount);
        parcel.writeString(topUp.service_charge_closure);
        parcel.writeString(topUp.other_charges_closure);
        parcel.writeString(topUp.service_charge_opening);
        parcel.writeString(topUp.other_charges_opening);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TopUp getParcel() {
        return topUp$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(topUp$$0, parcel, flags, new IdentityCollection());
    }
}
