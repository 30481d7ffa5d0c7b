/*
 * Sends a VasHistory through an Android Parcel with the Parceler library's IdentityCollection
 * mapping objects to int keys. write() emits the key, then city and state_code as strings; read()
 * mirrors that sequence to rebuild the object or reuse one already decoded. writeToParcel and
 * CREATOR each create their own IdentityCollection, so numbering restarts with every parcel.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasHistory$$Parcelable
        implements Parcelable, ParcelWrapper<VasHistory>
{

    private VasHistory wrapped;

    public VasHistory$$Parcelable(VasHistory vasHistory)
    {
        wrapped = vasHistory;
    }

    public static final android.os.Parcelable.Creator<VasHistory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasHistory$$Parcelable>() {


        @Override
        public VasHistory$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasHistory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasHistory$$Parcelable[] newArray(int size)
        {
            return new VasHistory$$Parcelable[size];
        }

    }
;

    /**
     * A known, non-reserved key returns the stored object at once. A reserved key means an object
     * is still being built, so a ParcelerRuntimeException is thrown.
     */
    public static VasHistory read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasHistory)identityMap.get(position);
            }
        }
        // The reserve-then-store step registers the object before any field is read; it is stored
        // again under the parcel's key at the end.
        int position0 = identityMap.reserve();
        VasHistory vasHistory = new VasHistory();
        identityMap.put(position0, vasHistory);
        // Both fields are strings, so reading them out of write()'s order would not fail but would
        // silently swap city and state_code.
        vasHistory.city = parcel.readString();
        vasHistory.state_code = parcel.readString();
        identityMap.put(position, vasHistory);
        return vasHistory;
    }

    public static void write(VasHistory vasHistory, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // A result of -1 from getKey marks an unseen instance, which gets a new key followed by
        // its two strings. A seen instance writes only its key.
        int position = identityMap.getKey(vasHistory);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasHistory);
            parcel.writeInt(position0);
            parcel.writeString(vasHistory.city);
            parcel.writeString(vasHistory.state_code);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasHistory getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

}
