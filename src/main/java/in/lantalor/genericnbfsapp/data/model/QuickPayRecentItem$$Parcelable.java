/*
 * Parcels a QuickPayRecentItem for Android with Parceler's identity tracking. Each instance is
 * written as an id, followed, only the first time that instance is written, by loan number, unit
 * code, short loan number and type name. The static read and write must keep this exact order.
 * Both use the IdentityCollection passed in, so repeated instances are restored as one shared
 * object.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QuickPayRecentItem$$Parcelable implements Parcelable, ParcelWrapper<QuickPayRecentItem> {
    private QuickPayRecentItem wrappedItem;

    public static final Parcelable.Creator<QuickPayRecentItem$$Parcelable> CREATOR = new Parcelable.Creator<QuickPayRecentItem$$Parcelable>() {
        @Override
        public QuickPayRecentItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel gets a fresh identity map.
            return new QuickPayRecentItem$$Parcelable(QuickPayRecentItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public QuickPayRecentItem$$Parcelable[] newArray(int size) {
            return new QuickPayRecentItem$$Parcelable[size];
        }
    };

    public QuickPayRecentItem$$Parcelable(QuickPayRecentItem wrapped) {
        wrappedItem = wrapped;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedItem, parcel, flags, new IdentityCollection());
    }

    public static QuickPayRecentItem read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id returns the stored instance. A reserved id means that instance is still being
        // built, so the code throws instead.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QuickPayRecentItem) identityMap.get(id);
        } else {
            int key = identityMap.reserve();
            QuickPayRecentItem quickPayRecentItem = new QuickPayRecentItem();
            // The empty item is registered under the reserved key before its fields are read, so
            // the key is held while reading is in progress.
            identityMap.put(key, quickPayRecentItem);
            // Fields are read in write's order: loan_number, unit_code, the long shortLoanNumber,
            // then ptype_short_name. Reading the long out of place would corrupt the string that
            // follows it.
            quickPayRecentItem.loan_number = parcel.readString();
            quickPayRecentItem.unit_code = parcel.readString();
            quickPayRecentItem.shortLoanNumber = parcel.readLong();
            quickPayRecentItem.ptype_short_name = parcel.readString();
            // Registering under the parcel's id lets later references carrying that id return this
            // same object.
            identityMap.put(id, quickPayRecentItem);
            return quickPayRecentItem;
        }
    }

    public static void write(QuickPayRecentItem quickPayRecentItem, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(quickPayRecentItem);
        // An instance already in the map is written as its id alone; for example, the same item
        // written twice produces its fields once and then a bare id.
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(quickPayRecentItem));
            parcel.writeString(quickPayRecentItem.loan_number);
            parcel.writeString(quickPayRecentItem.unit_code);
            parcel.writeLong(quickPayRecentItem.shortLoanNumber);
            parcel.writeString(quickPayRecentItem.ptype_short_name);
        }
    }

    @Override
    public QuickPayRecentItem getParcel() {
        return wrappedItem;
    }
}
