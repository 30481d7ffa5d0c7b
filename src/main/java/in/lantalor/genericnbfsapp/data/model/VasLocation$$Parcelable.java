/*
 * Lets a VasLocation pass through an Android Parcel, keyed by the Parceler library's
 * IdentityCollection. write() stores the object's key and then city; read() reads the key, returns
 * an already decoded instance for a known key, or builds a new one and reads city. Each parcel
 * starts its own IdentityCollection in both writeToParcel and CREATOR.createFromParcel.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasLocation$$Parcelable
        implements Parcelable, ParcelWrapper<VasLocation>
{

    private VasLocation wrapped;

    public VasLocation$$Parcelable(VasLocation vasLocation)
    {
        wrapped = vasLocation;
    }

    public static final android.os.Parcelable.Creator<VasLocation$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasLocation$$Parcelable>() {


        @Override
        public VasLocation$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasLocation$$Parcelable[] newArray(int size)
        {
            return new VasLocation$$Parcelable[size];
        }

    }
;

    /**
     * An already mapped key yields the stored VasLocation. If that key is reserved, the object is
     * not finished, and ParcelerRuntimeException ends decoding.
     */
    public static VasLocation read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasLocation)identityMap.get(position);
            }
        }
        // The object is stored under a reserved key before city is read, then under the key from
        // the parcel.
        int position0 = identityMap.reserve();
        VasLocation vasLocation = new VasLocation();
        identityMap.put(position0, vasLocation);
        vasLocation.city = parcel.readString();
        identityMap.put(position, vasLocation);
        return vasLocation;
    }

    public static void write(VasLocation vasLocation, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 means the instance is new to this map: a fresh key and city are written. Otherwise
        // the key alone refers back to it.
        int position = identityMap.getKey(vasLocation);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasLocation);
            parcel.writeInt(position0);
            parcel.writeString(vasLocation.city);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the same instance passed to the constructor, not a copy.
     */
    @Override
    public VasLocation getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
