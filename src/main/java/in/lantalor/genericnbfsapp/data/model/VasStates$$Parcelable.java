/*
 * Carries a VasStates through an Android Parcel, keyed by the Parceler library's
 * IdentityCollection. write() emits the key, then stateid, state and state_code as strings. read()
 * reads the same sequence back, reusing an instance already decoded under that key. A fresh
 * IdentityCollection is created per top-level parcel in both writeToParcel and
 * CREATOR.createFromParcel.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasStates$$Parcelable
        implements Parcelable, ParcelWrapper<VasStates>
{

    private VasStates wrapped;

    public VasStates$$Parcelable(VasStates vasStates)
    {
        wrapped = vasStates;
    }

    public static final android.os.Parcelable.Creator<VasStates$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasStates$$Parcelable>() {


        @Override
        public VasStates$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasStates$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasStates$$Parcelable[] newArray(int size)
        {
            return new VasStates$$Parcelable[size];
        }

    }
;

    /**
     * A mapped key returns the earlier VasStates. A reserved key means it is still under
     * construction, so ParcelerRuntimeException is thrown.
     */
    public static VasStates read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasStates)identityMap.get(position);
            }
        }
        // The object is registered under a reserved key before its strings are read, then under
        // the parcel's key once filled.
        int position0 = identityMap.reserve();
        VasStates vasStates = new VasStates();
        identityMap.put(position0, vasStates);
        // The parcel order here is stateid, state, state_code, which differs from the field order
        // in VasStates; only the order shared with write() matters.
        vasStates.stateid = parcel.readString();
        vasStates.state = parcel.readString();
        vasStates.state_code = parcel.readString();
        identityMap.put(position, vasStates);
        return vasStates;
    }

    public static void write(VasStates vasStates, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey marks an instance not yet written. It gets a new key and three strings; a
        // seen instance gets only its key.
        int position = identityMap.getKey(vasStates);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasStates);
            parcel.writeInt(position0);
            parcel.writeString(vasStates.stateid);
            parcel.writeString(vasStates.state);
            parcel.writeString(vasStates.state_code);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasStates getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        // 0 reports no file descriptors in the contents.
        return 0;
    }

}
