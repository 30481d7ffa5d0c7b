package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel implementation for TechProcess
 */
public class TechProcess$$Parcelable implements Parcelable, ParcelWrapper<TechProcess> {

    /**
     * createFromParcel and writeToParcel each start with a new identityMap, so state is never
     * carried from one top-level parcel to the next.
     */
    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable> CREATOR = new Creator<in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable>() {
        /**
         * {@inheritDoc}
         */
        @Override
        public in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable createFromParcel(final Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable(read(parcel, new IdentityCollection()));
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable[] newArray(final int size) {
            return new in.lantalor.genericnbfsapp.data.model.TechProcess$$Parcelable[size];
        }
    };

    private TechProcess techProcess$$0;

    /**
     * Constructor with techProcess to create a parcelable
     *
     * @param techProcess non-null demarcating the generated parcel.
     */
    public TechProcess$$Parcelable(final TechProcess techProcess) {

        techProcess$$0 = techProcess;
    }

    /**
     * The describe contents implementation of the TechProcess class
     *
     * @return 0
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the contents of this TechProcess to the provided {@link Parcel}
     *
     * @param parcel      non-null parcel into which the contents are written.
     * @param parcelFlags flags used to write the parcel
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int parcelFlags) {
        write(techProcess$$0, parcel, parcelFlags, new IdentityCollection());
    }

    /**
     * The generated writeToParcel implementation, written out to a parcel.
     *
     * @param techProcess        non-null demarcating the generated parcel.
     * @param parcel      non-null parcel into which the contents are written, provided by {@link #writeToParcel(Parcel, int)}
     * @param parcelFlags flags used to write the parcel
     * @param identityMap map used to store the demarcated parcels during both identity and deserialization.
     * @see #writeToParcel(android.os.Parcel, int)
     */
    public static void write(final TechProcess techProcess, final Parcel parcel, final int parcelFlags, final IdentityCollection identityMap) {

        final int identity = identityMap.getKey(techProcess);

        // When the result is not -1, only that int is written and all three lists are skipped.
        // read sees just that int and returns early.
        if (identity != -1) {

            parcel.writeInt(identity);
        } else {

            parcel.writeInt(identityMap.put(techProcess));

            // The layout is the identity int, then three lists in the order normalTransaction,
            // debitCardTransaction, otherTransactionModes. Each list is a count followed by its
            // items, and read must take them in this same order.
            final List<AtomTechProcessDisplayItems> list0 = techProcess.normalTransaction;

            if (list0 == null) {

                // -1 marks a null list. Each list is encoded on its own, so a null list here does
                // not affect the counts of the others.
                parcel.writeInt(-1);
            } else {

                parcel.writeInt(list0.size());

                for (final AtomTechProcessDisplayItems item0 : techProcess.normalTransaction) {

                    // The items are written inline with the same identityMap. The count of
                    // debitCardTransaction comes directly after the last item of this list.
                    AtomTechProcessDisplayItems$$Parcelable.write(item0, parcel, parcelFlags, identityMap);
                }
            }

            final List<AtomTechProcessDisplayItems> list1 = techProcess.debitCardTransaction;

            if (list1 == null) {

                parcel.writeInt(-1);
            } else {

                parcel.writeInt(list1.size());

                for (final AtomTechProcessDisplayItems item1 : techProcess.debitCardTransaction) {

                    // The same count-then-items form applies here. With sizes 2, 0 and null, the
                    // counts written are 2, 0 and -1.
                    AtomTechProcessDisplayItems$$Parcelable.write(item1, parcel, parcelFlags, identityMap);
                }
            }

            final List<AtomTechProcessDisplayItems> list2 = techProcess.otherTransactionModes;

            if (list2 == null) {

                parcel.writeInt(-1);
            } else {

                parcel.writeInt(list2.size());

                for (final AtomTechProcessDisplayItems item2 : techProcess.otherTransactionModes) {

                    AtomTechProcessDisplayItems$$Parcelable.write(item2, parcel, parcelFlags, identityMap);
                }
            }
        }
    }

    /**
     * The generated provider method which provides the TechProcess which corresponds to this generated parcelable.
     *
     * @return TechProcess corresponding to this parcelable.
     */
    @Override
    public TechProcess getParcel() {
        return techProcess$$0;
    }

    /**
     * The generated read method, which receives the parcel to deserialize and a provided identity map in order
     * to store the instantiated object.
     *
     * @param parcel      non-null parcel from which input is read, provided by {@link #CREATOR}
     * @param identityMap map used to prevent duplicate instantiation during deserialization.
     * @return a inflated TechProcess from the parcel stream
     * @see #CREATOR
     */
    public static TechProcess read(final Parcel parcel, final IdentityCollection identityMap) {

        // This is the first int written by write, in either branch.
        final int identity = parcel.readInt();

        if (identityMap.containsKey(identity)) {

            if (identityMap.isReserved(identity)) {

                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (TechProcess) identityMap.get(identity);
        }

        final int newIdentity = identityMap.reserve();

        final TechProcess techProcess = new TechProcess();

        // The instance is handed to identityMap before any list item is read. All nested item
        // reads share this map.
        identityMap.put(newIdentity, techProcess);

        ArrayList<AtomTechProcessDisplayItems> arrayList0;

        final int count0 = parcel.readInt();

        // Any negative count gives null, while 0 gives an empty list. This mirrors the -1 and size
        // written by write.
        if (count0 < 0) {

            arrayList0 = null;
        } else {

            arrayList0 = new ArrayList<AtomTechProcessDisplayItems>(count0);

            for (int i0 = 0; i0 < count0; i0++) {

                arrayList0.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
            }
        }

        techProcess.normalTransaction = arrayList0;

        // The three blocks must run in the same order as in write. Swapping two of them would fill
        // the wrong fields, or misread the stream if the item counts differ.
        ArrayList<AtomTechProcessDisplayItems> arrayList1;

        final int count1 = parcel.readInt();

        if (count1 < 0) {

            arrayList1 = null;
        } else {

            arrayList1 = new ArrayList<AtomTechProcessDisplayItems>(count1);

            for (int i1 = 0; i1 < count1; i1++) {

                arrayList1.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
            }
        }

        techProcess.debitCardTransaction = arrayList1;

        ArrayList<AtomTechProcessDisplayItems> arrayList2;

        final int count2 = parcel.readInt();

        if (count2 < 0) {

            arrayList2 = null;
        } else {

            arrayList2 = new ArrayList<AtomTechProcessDisplayItems>(count2);

            for (int i2 = 0; i2 < count2; i2++) {

                arrayList2.add(AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap));
            }
        }

        techProcess.otherTransactionModes = arrayList2;

        // This is called again with the identity read at the start, after all three lists have
        // been assigned.
        identityMap.put(identity, techProcess);

        return techProcess;
    }
}
