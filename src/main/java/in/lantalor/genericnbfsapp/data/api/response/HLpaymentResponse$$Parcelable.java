package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.b_2;
import o.c.c_2;
import o.c.d_2;

/**
 * Fields of HLpaymentResponse are private, so this class goes through b_2 with name strings. The
 * strings equal the declared field names, and renaming a field needs the same change here.
 */
public class HLpaymentResponse$$Parcelable
    implements Parcelable, c_2<HLpaymentResponse>
{

    private HLpaymentResponse hLpaymentResponse;
    /**
     * Android finds this by the field name CREATOR when unparceling, so the name must stay.
     */
    public final static Parcelable.Creator<HLpaymentResponse$$Parcelable> CREATOR = new Creator<HLpaymentResponse$$Parcelable>() {


        @Override
        public HLpaymentResponse$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts a fresh identityMap, as writeToParcel does for each
            // write.
            return new HLpaymentResponse$$Parcelable(HLpaymentResponse$$Parcelable.read(parcel, new a_2()));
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
        HLpaymentResponse$$Parcelable.write(hLpaymentResponse, parcel, flags, new a_2());
    }

    public static void write(HLpaymentResponse hLpaymentResponse, Parcel parcel, int flags, a_2 identityMap) {
        int identity = identityMap .c(hLpaymentResponse);
        // When identityMap.c gives anything but -1, only that int is written and the fields are
        // skipped.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .e(hLpaymentResponse));
            // gatewayDetails is written before mhilTxnId, the reverse of the declaration order.
            // read keeps that same order.
            GatewayDetails$$Parcelable.write(b_2.a(GatewayDetails.class, HLpaymentResponse.class, hLpaymentResponse, "gatewayDetails"), parcel, flags, identityMap);
            // Integer.TYPE is the primitive int class, matching the int field. An int cannot be
            // null, so no marker precedes it.
            parcel .writeInt(b_2.a(Integer.TYPE, HLpaymentResponse.class, hLpaymentResponse, "mhilTxnId"));
        }
    }

    public static HLpaymentResponse read(Parcel parcel, a_2 identityMap) {
        int identity = parcel .readInt();
        if (identityMap .a(identity)) {
            if (identityMap .d(identity)) {
                // The exception text calls this an instance loop.
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HLpaymentResponse) identityMap .b(identity));
        }
        int reservedIdentity = identityMap .g();
        HLpaymentResponse hLpaymentResponse = new HLpaymentResponse();
        // The instance goes into identityMap before the nested GatewayDetails read, which gets the
        // same identityMap.
        identityMap .f(reservedIdentity, hLpaymentResponse);
        b_2.b(HLpaymentResponse.class, hLpaymentResponse, "gatewayDetails", GatewayDetails$$Parcelable.read(parcel, identityMap));
        b_2.b(HLpaymentResponse.class, hLpaymentResponse, "mhilTxnId", parcel .readInt());
        // It is stored again under the identity read from the parcel.
        identityMap .f(identity, hLpaymentResponse);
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
