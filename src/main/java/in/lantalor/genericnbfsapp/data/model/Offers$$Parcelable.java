/*
 * Wraps an Offers object for Android's Parcel through Parceler's identity scheme: writeToParcel
 * and the CREATOR each start a new IdentityCollection and pass it to the static write and read.
 * The first time an instance is met, write sends an identity int, then offer_det_id,
 * offer_description and is_creative. read takes them back in that order. A repeat reference
 * carries only the identity.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Offers$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.Offers> {

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private in.lantalor.genericnbfsapp.data.model.Offers offers;

    /**
     * Android rebuilds the wrapper through this static CREATOR field, with a fresh IdentityCollection per call.
     */
    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable>() {
        @Override
        public in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable createFromParcel(Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable(Offers$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable[] newArray(int size) {
            return new in.lantalor.genericnbfsapp.data.model.Offers$$Parcelable[size];
        }
    };

    public Offers$$Parcelable(Offers offers) {
        this.offers = offers;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write, paired with the one in createFromParcel.
        IdentityCollection identityMap = new IdentityCollection();

        write(offers, parcel, flags, identityMap);
    }

    /**
     * An int, a string and an int, in that order. Swapping the order here without the same change
     * in read would misalign every value after the first difference.
     */
    public static void write(Offers offers, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity;
        // -1 means the instance has not been written yet; otherwise only its identity is written
        identity = identityMap.getKey(offers);
        if (identity == -1) {
            identity = identityMap.put(offers);
            parcel.writeInt(identity);
            int offerDetId;
            offerDetId = offers.offer_det_id;
            parcel.writeInt(offerDetId);
            String offerDescription;
            offerDescription = offers.offer_description;
            parcel.writeString(offerDescription);
            int isCreative;
            isCreative = offers.is_creative;
            parcel.writeInt(isCreative);
        } else {
            parcel.writeInt(identity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.Offers getParcel() {
        return offers;
    }

    /**
     * For a back-reference identity, returns the instance already known, so an Offers written
     * twice in one parcel reads back as one object.
     */
    public static in.lantalor.genericnbfsapp.data.model.Offers read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        identity = parcel.readInt();
        // an instance already known by this identity is returned as is
        if (identityMap.containsKey(identity)) {
            // ParcelerRuntimeException stops the read when a and d both hold for this identity.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Offers)identityMap.get(identity);
        }
        in.lantalor.genericnbfsapp.data.model.Offers offers;
        // The instance is registered under a reserved identity before its fields are read, and
        // under the parcel's identity afterwards, the one later back-references carry.
        int reservedIdentity = identityMap.reserve();
        offers = new in.lantalor.genericnbfsapp.data.model.Offers();
        identityMap.put(reservedIdentity, offers);
        offers.offer_det_id = parcel.readInt();
        offers.offer_description = parcel.readString();
        offers.is_creative = parcel.readInt();
        identityMap.put(identity, offers);
        return offers;
    }
}
