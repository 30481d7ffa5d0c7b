/*
 * Moves an HLrepayGetLoanResponse through an Android Parcel. Its fields are private, so every
 * value is read and set by name through org.parceler InjectionUtil, and each name string must
 * equal the declared field name. A record is an int identity, then, on first appearance, the
 * fields in a fixed order: strings written directly, boxed Double and Integer values each behind
 * an int presence flag. Instance identity is tracked with an IdentityCollection that writeToParcel
 * and CREATOR create fresh and that the static write and read accept from callers.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HLrepayGetLoanResponse$$Parcelable
    implements Parcelable, ParcelWrapper<HLrepayGetLoanResponse>
{

    private HLrepayGetLoanResponse hLrepayGetLoanResponse;
    /**
     * Android calls createFromParcel to rebuild the wrapper; each call begins a new identity
     * collection.
     */
    public final static Parcelable.Creator<HLrepayGetLoanResponse$$Parcelable> CREATOR = new Creator<HLrepayGetLoanResponse$$Parcelable>() {


        @Override
        public HLrepayGetLoanResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new HLrepayGetLoanResponse$$Parcelable(HLrepayGetLoanResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HLrepayGetLoanResponse$$Parcelable[] newArray(int size) {
            return new HLrepayGetLoanResponse$$Parcelable[size] ;
        }

    }
    ;

    public HLrepayGetLoanResponse$$Parcelable(HLrepayGetLoanResponse hLrepayGetLoanResponse) {
        this.hLrepayGetLoanResponse = hLrepayGetLoanResponse;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        HLrepayGetLoanResponse$$Parcelable.write(hLrepayGetLoanResponse, parcel, flags, new IdentityCollection());
    }

    /**
     * Eleven values follow the identity in write order: loanNo, five Doubles, fileOrder,
     * amountToBeCollected, customerName, contactNo and mhilLoanXlUploadId.
     */
    public static void write(HLrepayGetLoanResponse hLrepayGetLoanResponse, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(hLrepayGetLoanResponse);
        // Already-written instances become a bare key, avoiding duplicated data for repeated
        // references.
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(hLrepayGetLoanResponse));
            // writeString accepts null, so the string fields need no presence flag.
            parcel .writeString(InjectionUtil.getField(String.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "loanNo"));
            // A Parcel has no null double, so each nullable number is preceded by an int flag: -1
            // for null with no value following, 1 followed by the value. For example, emiAmount
            // 2500.0 is written as 1 then 2500.0, while null is just -1.
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "emiAmount") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                // The field is fetched a second time by name for the write; the Double is unboxed
                // by writeDouble.
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "emiAmount"));
            }
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "penalInterest") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "penalInterest"));
            }
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "overdueEmiAmount") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "overdueEmiAmount"));
            }
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "cbcGstAmount") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "cbcGstAmount"));
            }
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "otherCharges") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "otherCharges"));
            }
            // fileOrder is an Integer, so its value follows the flag as an int, not a double.
            if (InjectionUtil.getField(Integer.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "fileOrder") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(InjectionUtil.getField(Integer.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "fileOrder"));
            }
            if (InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "amountToBeCollected") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeDouble(InjectionUtil.getField(Double.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "amountToBeCollected"));
            }
            // These two strings sit between amountToBeCollected and mhilLoanXlUploadId; read takes
            // them at the same point.
            parcel .writeString(InjectionUtil.getField(String.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "customerName"));
            parcel .writeString(InjectionUtil.getField(String.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "contactNo"));
            // The last field is also a nullable Integer and uses the same -1 or 1 flag.
            if (InjectionUtil.getField(Integer.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "mhilLoanXlUploadId") == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(1);
                parcel .writeInt(InjectionUtil.getField(Integer.class, HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "mhilLoanXlUploadId"));
            }
        }
    }

    /**
     * Mirrors write: the identity first, then each field in the same order, each nullable number
     * consuming a flag and then a value only when the flag says it is present.
     */
    public static HLrepayGetLoanResponse read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity returns the object already rebuilt, unless that key is still reserved,
        // meaning the object is mid-construction, in which case Parceler throws.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((HLrepayGetLoanResponse) identityMap .get(identity));
        }
        // The empty object is registered before any field read, then again under the parcel's
        // identity once all fields are set.
        int reservedIdentity = identityMap .reserve();
        HLrepayGetLoanResponse hLrepayGetLoanResponse = new HLrepayGetLoanResponse();
        identityMap .put(reservedIdentity, hLrepayGetLoanResponse);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "loanNo", parcel .readString());
        // Any flag of 0 or more counts as present, so the written 1 reads a double and -1 yields
        // null without consuming one. Within each setField call the flag is read before the value,
        // and these calls must stay in write order or every later field shifts.
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "emiAmount", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "penalInterest", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "overdueEmiAmount", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "cbcGstAmount", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "otherCharges", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        // For fileOrder a present flag pulls an int, matching the writeInt used on the write side.
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "fileOrder", (parcel .readInt() >= 0)?Integer.valueOf(parcel .readInt()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "amountToBeCollected", (parcel .readInt() >= 0)?Double.valueOf(parcel .readDouble()):null);
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "customerName", parcel .readString());
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "contactNo", parcel .readString());
        // Last value in the record; it is registered under the parcel identity only after all
        // eleven fields are read.
        InjectionUtil.setField(HLrepayGetLoanResponse.class, hLrepayGetLoanResponse, "mhilLoanXlUploadId", (parcel .readInt() >= 0)?Integer.valueOf(parcel .readInt()):null);
        identityMap .put(identity, hLrepayGetLoanResponse);
        return hLrepayGetLoanResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HLrepayGetLoanResponse getParcel() {
        return hLrepayGetLoanResponse;
    }

}
