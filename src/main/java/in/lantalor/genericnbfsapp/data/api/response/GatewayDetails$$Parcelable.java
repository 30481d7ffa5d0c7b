/*
 * Lets a GatewayDetails travel through an Android Parcel, using the org.parceler
 * IdentityCollection to track which instances have already been written or read. writeToParcel and
 * CREATOR each start a fresh collection and hand off to the static write and read; other wrappers
 * call those same statics with their own shared collection when a GatewayDetails is nested inside
 * them. Each record is an int identity followed, on first appearance only, by gatewayOrder,
 * gatewayTypes and the nested GatewayCharges. read must consume these in exactly the order write
 * produced them.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import in.lantalor.genericnbfsapp.data.model.GatewayCharges$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class GatewayDetails$$Parcelable
    implements Parcelable, ParcelWrapper<GatewayDetails>
{

    private GatewayDetails gatewayDetails;
    /**
     * Android uses this to rebuild the wrapper on the receiving side; every unparcel starts with
     * an empty identity collection.
     */
    public final static Parcelable.Creator<GatewayDetails$$Parcelable> CREATOR = new Creator<GatewayDetails$$Parcelable>() {


        @Override
        public GatewayDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new GatewayDetails$$Parcelable(GatewayDetails$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public GatewayDetails$$Parcelable[] newArray(int size) {
            return new GatewayDetails$$Parcelable[size] ;
        }

    }
    ;

    public GatewayDetails$$Parcelable(GatewayDetails gatewayDetails) {
        this.gatewayDetails = gatewayDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        GatewayDetails$$Parcelable.write(gatewayDetails, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as its key alone, so a repeated reference does
     * not repeat its fields; otherwise put assigns a new key, which is written before the fields.
     */
    public static void write(GatewayDetails gatewayDetails, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(gatewayDetails);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(gatewayDetails));
            parcel .writeString(gatewayDetails.gatewayOrder);
            parcel .writeString(gatewayDetails.gatewayTypes);
            // Passing the same identityMap keeps the nested charges in one shared key numbering.
            GatewayCharges$$Parcelable.write(gatewayDetails.gatewayCharges, parcel, flags, identityMap);
        }
    }

    public static GatewayDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity returns the instance already built in this pass; if the key is still
        // only reserved, the object is mid-construction and the read cannot finish.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((GatewayDetails) identityMap .get(identity));
        }
        // Registering the empty object under a reserved key before reading fields lets nested
        // reads see it as in progress.
        int reservedIdentity = identityMap .reserve();
        GatewayDetails gatewayDetails = new GatewayDetails();
        identityMap .put(reservedIdentity, gatewayDetails);
        gatewayDetails .gatewayOrder = parcel .readString();
        gatewayDetails .gatewayTypes = parcel .readString();
        gatewayDetails .gatewayCharges = GatewayCharges$$Parcelable.read(parcel, identityMap);
        identityMap .put(identity, gatewayDetails);
        return gatewayDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public GatewayDetails getParcel() {
        return gatewayDetails;
    }

}
