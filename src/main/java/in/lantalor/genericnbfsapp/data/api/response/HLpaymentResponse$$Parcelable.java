/*
 * Parcels an HLpaymentResponse as an int identity, then its nested GatewayDetails, then the int
 * mhilTxnId, sharing one org.parceler IdentityCollection across both levels. writeToParcel and
 * CREATOR start a fresh collection; the static write and read can instead receive one from an
 * enclosing wrapper. Duplicate references collapse to a key, and the read side mirrors the write
 * order field by field.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Fields of HLpaymentResponse are private, so this class goes through InjectionUtil with name strings. The
 * strings equal the declared field names, and renaming a field needs the same change here.
 */
public class HLpaymentResponse$$Parcelable
    implements Parcelable, ParcelWrapper<HLpaymentResponse>
{

    private HLpaymentResponse hLpaymentResponse;
    /**
     * Recreates the wrapper on the receiving side with an empty identity collection.
     */
    public final static Parcelable.Creator<HLpaymentResponse$$Parcelable> CREATOR = new Creator<HLpaymentResponse$$Parcelable>() {


        @Override
        public HLpaymentResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new HLpaymentResponse$$Parcelable(HLpaymentResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HLpaymentResponse$$Parcelable[] newArray(int size) {
            return new HLpaymentResponse$$Parcelable[size] ;
        }

    }
    ;

    public HLpaymentResponse$$Parcelable(HLpaymentResponse hLpaymentResponse) {
        this.hLpaymentResponse = hLpaymentResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HLpaymentResponse$$Parcelable.write(hLpaymentResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(HLpaymentResponse hLpaymentResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A non -1 key means this instance was already written in this pass, so only the key is
        // emitted.
        int identity = identityMap .getKey(hLpaymentResponse);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(hLpaymentResponse));
            // The nested GatewayDetails goes first, with the same identityMap, so its identity and
            // fields sit between this record's identity and mhilTxnId.
            GatewayDetails$$Parcelable.write(InjectionUtil.getField(GatewayDetails.class, HLpaymentResponse.class, hLpaymentResponse, "gatewayDetails"), parcel, flags, identityMap);
            // Integer.TYPE matches the primitive int field; a primitive cannot be null, so no
            // presence flag is written.
            parcel .writeInt(InjectionUtil.getField(Integer.TYPE, HLpaymentResponse.class, hLpaymentResponse, "mhilTxnId"));
        }
    }

    public static HLpaymentResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A reserved identity is still being built further up the call stack, so returning it
        // would hand back a half-filled object; Parceler throws instead.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HLpaymentResponse) identityMap .get(identity));
        }
        int reservedIdentity = identityMap .reserve();
        HLpaymentResponse hLpaymentResponse = new HLpaymentResponse();
        identityMap .put(reservedIdentity, hLpaymentResponse);
        // Reading the gateway first matches the write order; swapping these two lines would read
        // the nested identity as mhilTxnId.
        InjectionUtil.setField(HLpaymentResponse.class, hLpaymentResponse, "gatewayDetails", GatewayDetails$$Parcelable.read(parcel, identityMap));
        InjectionUtil.setField(HLpaymentResponse.class, hLpaymentResponse, "mhilTxnId", parcel .readInt());
        identityMap .put(identity, hLpaymentResponse);
        return hLpaymentResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HLpaymentResponse getParcel() {
        return hLpaymentResponse;
    }

}
