/*
 * Lets a model holding three lists of display items cross Android Parcel boundaries, using
 * Parceler's IdentityCollection so that an instance reached twice is written once and read back as
 * the same object. CREATOR and writeToParcel each start a fresh identity map and hand off to the
 * static read and write. Those two methods must walk the parcel in the same order: an id, then
 * each list as a size (-1 for null) followed by its items. Each item is encoded by
 * AtomTechProcessDisplayItems$$Parcelable with the same map, so shared instances are tracked
 * across the whole object graph.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Paytm$$Parcelable implements Parcelable, ParcelWrapper<Paytm> {
    /**
     * The wrapped model, returned by getParcel and written by writeToParcel.
     */
    private Paytm wrappedPaytm;

    public static final Parcelable.Creator<Paytm$$Parcelable> CREATOR = new Parcelable.Creator<Paytm$$Parcelable>() {
        @Override
        public Paytm$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection is made for each top-level unparcel, so ids from one parcel
            // never resolve against another.
            return new Paytm$$Parcelable(Paytm$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Paytm$$Parcelable[] newArray(int size) {
            return new Paytm$$Parcelable[size];
        }
    };

    public Paytm$$Parcelable(Paytm wrapped) {
        wrappedPaytm = wrapped;
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(wrappedPaytm, parcel, flags, new IdentityCollection());
    }

    /**
     * Reads an instance id first. A known id returns the object already built instead of reading
     * fields again, which keeps shared references shared.
     */
    public static Paytm read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved id means that object is still being built further up the call stack, so
            // this code throws rather than return a half-filled instance.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Paytm) identityMap.get(id);
        } else {
            // Reserving a key and storing the empty object before reading the lists lets items
            // that refer back to it resolve to this instance.
            int key = identityMap.reserve();
            Paytm paytm = new Paytm();
            identityMap.put(key, paytm);
            List<AtomTechProcessDisplayItems> arrayList1;
            int size1 = parcel.readInt();
            // Any negative size decodes as a null list, matching the -1 that write emits; a size
            // of 0 gives an empty list, not null.
            if (size1 < 0) {
                arrayList1 = null;
            } else {
                arrayList1 = new ArrayList<AtomTechProcessDisplayItems>(size1);
                for (int i1 = 0; i1 < size1; ++i1) {
                    arrayList1.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
                }
            }
            // The lists are assigned in write's order: normal, then debit-card, then other modes.
            // Swapping any pair would misread the stream.
            paytm.normalTransaction = arrayList1;
            List<AtomTechProcessDisplayItems> arrayList2;
            int size2 = parcel.readInt();
            if (size2 < 0) {
                arrayList2 = null;
            } else {
                arrayList2 = new ArrayList<AtomTechProcessDisplayItems>(size2);
                for (int i2 = 0; i2 < size2; ++i2) {
                    arrayList2.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
                }
            }
            paytm.debitCardTransaction = arrayList2;
            List<AtomTechProcessDisplayItems> arrayList3;
            int size3 = parcel.readInt();
            if (size3 < 0) {
                arrayList3 = null;
            } else {
                arrayList3 = new ArrayList<AtomTechProcessDisplayItems>(size3);
                for (int i3 = 0; i3 < size3; ++i3) {
                    arrayList3.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
                }
            }
            paytm.otherTransactionModes = arrayList3;
            // Registering the object under the id taken from the parcel lets later references
            // carrying that id return this object.
            identityMap.put(id, paytm);
            return paytm;
        }
    }

    public static void write(Paytm paytm, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written into this map. Otherwise only the id is
        // written and the fields are skipped; for example, the same instance placed in two lists
        // costs a single int the second time.
        int id = identityMap.getKey(paytm);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns and returns the new id, which is written before the fields so that read
            // can register the instance first.
            parcel.writeInt(identityMap.put(paytm));
            if (paytm.normalTransaction == null) {
                // -1 marks a null list, keeping it distinct from an empty list, which writes a
                // size of 0.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(paytm.normalTransaction.size());
                Iterator<AtomTechProcessDisplayItems> iterator1 = paytm.normalTransaction.iterator();
                while (iterator1.hasNext()) {
                    AtomTechProcessDisplayItems$$Parcelable.write(iterator1.next(), parcel, flags, identityMap);
                }
            }
            if (paytm.debitCardTransaction == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(paytm.debitCardTransaction.size());
                Iterator<AtomTechProcessDisplayItems> iterator2 = paytm.debitCardTransaction.iterator();
                while (iterator2.hasNext()) {
                    AtomTechProcessDisplayItems$$Parcelable.write(iterator2.next(), parcel, flags, identityMap);
                }
            }
            if (paytm.otherTransactionModes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(paytm.otherTransactionModes.size());
                Iterator<AtomTechProcessDisplayItems> iterator3 = paytm.otherTransactionModes.iterator();
                while (iterator3.hasNext()) {
                    AtomTechProcessDisplayItems$$Parcelable.write(iterator3.next(), parcel, flags, identityMap);
                }
            }
        }
    }

    /**
     * Returns the instance given to the constructor, or the one rebuilt through CREATOR.
     */
    @Override
    public Paytm getParcel() {
        return wrappedPaytm;
    }
}
