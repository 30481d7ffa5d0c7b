/*
 * Lets a LoanEligibilityCalculator travel through an Android Parcel using the same identity scheme
 * as the other wrappers. write emits an id and then the two strings. read either returns an
 * instance already built under that id, or creates a new one and reads the strings back.
 * writeToParcel and the CREATOR each start their own IdentityCollection, while the static methods
 * can join a caller's collection.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoanEligibilityCalculator$$Parcelable implements Parcelable, ParcelWrapper<LoanEligibilityCalculator> {

    public static final Parcelable.Creator<LoanEligibilityCalculator$$Parcelable> CREATOR = new Creator<LoanEligibilityCalculator$$Parcelable>() {
        public LoanEligibilityCalculator$$Parcelable createFromParcel(Parcel parcel) {
            return new LoanEligibilityCalculator$$Parcelable(LoanEligibilityCalculator$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public LoanEligibilityCalculator$$Parcelable[] newArray(int size) {
            return new LoanEligibilityCalculator$$Parcelable[size];
        }
    };
    private LoanEligibilityCalculator loanEligibilityCalculator$$0;

    public LoanEligibilityCalculator$$Parcelable(LoanEligibilityCalculator loanEligibilityCalculator$$2) {
        this.loanEligibilityCalculator$$0 = loanEligibilityCalculator$$2;
    }

    /**
     * The leading int is the identity id that write emitted. A known, finished id returns the
     * stored object without reading further. A reserved id means the object is still being built,
     * so reading stops with an exception.
     */
    public static LoanEligibilityCalculator read(Parcel parcel, IdentityCollection identityMap) {
        int _id = parcel.readInt();
        if (identityMap.containsKey(_id)) {
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (LoanEligibilityCalculator) identityMap.get(_id);
            }
        } else {
            int reservedId = identityMap.reserve();
            LoanEligibilityCalculator loaneligibilitycalculator = new LoanEligibilityCalculator();
            identityMap.put(reservedId, loaneligibilitycalculator);
            // The read order, eligibleAmount then requiredWeight, must match the write order,
            // because the parcel holds only values.
            loaneligibilitycalculator.eligibleAmount = parcel.readString();
            loaneligibilitycalculator.requiredWeight = parcel.readString();
            identityMap.put(_id, loaneligibilitycalculator);
            return loaneligibilitycalculator;
        }
    }

    public static void write(LoanEligibilityCalculator loanEligibilityCalculator$$1, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written, and then put assigns a fresh id.
        // Otherwise only the id goes out.
        int _id = identityMap.getKey(loanEligibilityCalculator$$1);
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        parcel.writeInt(identityMap.put(loanEligibilityCalculator$$1));
        parcel.writeString(loanEligibilityCalculator$$1.eligibleAmount);
        parcel.writeString(loanEligibilityCalculator$$1.requiredWeight);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(this.loanEligibilityCalculator$$0, parcel, flags, new IdentityCollection());
    }

    public LoanEligibilityCalculator getParcel() {
        return this.loanEligibilityCalculator$$0;
    }
}
