/*
 * Lets an InsuranceUrlResponse travel in an Android Parcel in Parceler's reference-tracking
 * format. writeToParcel calls the static write and CREATOR calls the static read, each with a
 * fresh IdentityCollection that numbers the objects met in that pass. Both must keep one layout:
 * an int identity, then vendorUrl only when that identity is new.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InsuranceUrlResponse$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse>
{

    /**
     * The wrapped object that writeToParcel serializes and getParcel hands back unchanged.
     */
    private in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse insuranceUrlResponse;
    /**
     * Android finds this static field by name to rebuild the wrapper on the receiving side.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable>() {


        // A new IdentityCollection is made for every read, just as writeToParcel makes a new one for every write.
        public in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable[] newArray(int size) {
            return new in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable[size] ;
        }

    }
    ;

    public InsuranceUrlResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse insuranceUrlResponse) {
        this.insuranceUrlResponse = insuranceUrlResponse;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse$$Parcelable.write(insuranceUrlResponse, parcel, flags, new IdentityCollection());
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written in this pass; any other value means it
        // went out earlier, so only its number is written.
        int identity = identityMap .getKey(response);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns and records a new number before vendorUrl is written, so a later write
            // of the same object in this pass emits just that number.
            parcel .writeInt(identityMap .put(response));
            parcel .writeString(response .vendorUrl);
        }
    }

    public int describeContents() {
        return  0;
    }

    public in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse getParcel() {
        return insuranceUrlResponse;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known number that is still only reserved means an object is being built from itself,
        // which cannot finish; a filled number is returned below.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
        } else {
            int reservation = identityMap .reserve();
            in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse response = new in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse();
            identityMap .put(reservation, response);
            response .vendorUrl = parcel .readString();
            // Recording the instance under the number read lets a repeated number in the same
            // Parcel resolve to this same object at the final return.
            identityMap .put(identity, response);
            return response;
        }
        return ((in.lantalor.genericnbfsapp.data.api.response.InsuranceUrlResponse) identityMap .get(identity));
    }

}
