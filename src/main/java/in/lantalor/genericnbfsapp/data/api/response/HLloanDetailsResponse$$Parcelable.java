/*
 * Carries an HLloanDetailsResponse across an Android Parcel through the org.parceler
 * IdentityCollection. The instance methods start a fresh collection per write or read, while the
 * static write and read accept a shared one so an enclosing wrapper can keep one numbering across
 * nested objects. A record is an int identity, then loanNo, contactNumber and mhilLoanXlUploadId
 * as strings. Because the fields are public, they are read and assigned directly, and the three
 * reads must stay in the write order.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HLloanDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<HLloanDetailsResponse>
{

    private HLloanDetailsResponse hLloanDetailsResponse;
    /**
     * Entry point Android calls to recreate the wrapper from a parcel.
     */
    public final static Parcelable.Creator<HLloanDetailsResponse$$Parcelable> CREATOR = new Creator<HLloanDetailsResponse$$Parcelable>() {


        @Override
        public HLloanDetailsResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new HLloanDetailsResponse$$Parcelable(HLloanDetailsResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HLloanDetailsResponse$$Parcelable[] newArray(int size) {
            return new HLloanDetailsResponse$$Parcelable[size] ;
        }

    }
    ;

    public HLloanDetailsResponse$$Parcelable(HLloanDetailsResponse hLloanDetailsResponse) {
        this.hLloanDetailsResponse = hLloanDetailsResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HLloanDetailsResponse$$Parcelable.write(hLloanDetailsResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * getKey yields -1 for an unseen instance; in that case put allocates its key, the key goes
     * out first and the three strings follow. A repeat instance is written as its key only.
     */
    public static void write(HLloanDetailsResponse hLloanDetailsResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(hLloanDetailsResponse);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(hLloanDetailsResponse));
            parcel .writeString(hLloanDetailsResponse.loanNo);
            parcel .writeString(hLloanDetailsResponse.contactNumber);
            parcel .writeString(hLloanDetailsResponse.mhilLoanXlUploadId);
        }
    }

    public static HLloanDetailsResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // An identity seen earlier returns the same object, keeping shared references shared; a
        // still-reserved identity signals a cycle, and a ParcelerRuntimeException is thrown.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HLloanDetailsResponse) identityMap .get(identity));
        }
        int reservedIdentity = identityMap .reserve();
        HLloanDetailsResponse hLloanDetailsResponse = new HLloanDetailsResponse();
        // The object is registered before its fields are filled, then registered again under the
        // parcel's identity once complete.
        identityMap .put(reservedIdentity, hLloanDetailsResponse);
        hLloanDetailsResponse .loanNo = parcel .readString();
        hLloanDetailsResponse .contactNumber = parcel .readString();
        hLloanDetailsResponse .mhilLoanXlUploadId = parcel .readString();
        identityMap .put(identity, hLloanDetailsResponse);
        return hLloanDetailsResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HLloanDetailsResponse getParcel() {
        return hLloanDetailsResponse;
    }

}
