/*
 * Wraps a LoansHistory so Android can pass it in a Parcel. writeToParcel and the CREATOR each
 * start a new IdentityCollection and pass it to the static write and read, which other wrappers
 * can also call with a shared collection. write puts an int identity first, then the five payment
 * strings the first time an instance is met. read follows the same order and maps each identity
 * back to one instance, so an object reached twice comes back as one shared object.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LoansHistory$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.LoansHistory> {

    /**
     * The wrapped instance; writeToParcel serialises it and getParcel returns it unchanged.
     */
    private in.lantalor.genericnbfsapp.data.model.LoansHistory loansHistory;

    /**
     * Android rebuilds the wrapper through this static CREATOR field, and each call starts with a
     * fresh IdentityCollection.
     */
    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable>() {
        @Override
        public in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable createFromParcel(Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable(LoansHistory$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable[] newArray(int size) {
            return new in.lantalor.genericnbfsapp.data.model.LoansHistory$$Parcelable[size];
        }
    };

    public LoansHistory$$Parcelable(LoansHistory loansHistory) {
        this.loansHistory = loansHistory;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write, paired with the one created in createFromParcel.
        IdentityCollection identityMap = new IdentityCollection();

        write(loansHistory, parcel, flags, identityMap);
    }

    /**
     * Writes mode, date, time, amount and status in that order, and read takes strings back in
     * exactly that order. A Parcel carries no field names, so reordering one side only would put
     * each value into the wrong field.
     */
    public static void write(LoansHistory loansHistory, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity;
        // -1 means the instance has not been written yet; otherwise only its identity is written
        identity = identityMap.getKey(loansHistory);
        if (identity == -1) {
            identity = identityMap.put(loansHistory);
            parcel.writeInt(identity);
            String paymentMode;
            paymentMode = loansHistory.paymentMode;
            parcel.writeString(paymentMode);
            String paymentDate;
            paymentDate = loansHistory.paymentDate;
            parcel.writeString(paymentDate);
            String paymentTime;
            paymentTime = loansHistory.paymentTime;
            parcel.writeString(paymentTime);
            String paymentAmount;
            paymentAmount = loansHistory.paymentAmount;
            parcel.writeString(paymentAmount);
            String paymentStatus;
            paymentStatus = loansHistory.paymentStatus;
            parcel.writeString(paymentStatus);
        } else {
            parcel.writeInt(identity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.LoansHistory getParcel() {
        return loansHistory;
    }

    /**
     * Reads the identity int first. An identity already in identityMap means write sent only a
     * back-reference, so no field data follows and the stored instance is returned. Example: the
     * same LoansHistory written twice in one parcel produces the identity plus five strings, then
     * the identity alone, and read returns one object for both.
     */
    public static in.lantalor.genericnbfsapp.data.model.LoansHistory read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        identity = parcel.readInt();
        // an instance already known by this identity is returned as is
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LoansHistory)identityMap.get(identity);
        }
        in.lantalor.genericnbfsapp.data.model.LoansHistory loansHistory;
        // The new instance is registered under a reserved identity before its fields are read. The
        // put at the end records it under the identity read from the parcel, which is the number
        // later back-references in the same parcel carry.
        int reservedIdentity = identityMap.reserve();
        loansHistory = new in.lantalor.genericnbfsapp.data.model.LoansHistory();
        identityMap.put(reservedIdentity, loansHistory);
        loansHistory.paymentMode = parcel.readString();
        loansHistory.paymentDate = parcel.readString();
        loansHistory.paymentTime = parcel.readString();
        loansHistory.paymentAmount = parcel.readString();
        loansHistory.paymentStatus = parcel.readString();
        identityMap.put(identity, loansHistory);
        return loansHistory;
    }
}
