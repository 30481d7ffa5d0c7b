/*
 * Moves a VasCoupon through an Android Parcel, with the Parceler library's IdentityCollection
 * assigning each object an int key. write() puts the key, then coupon_prefix; read() takes them
 * back in that order and rebuilds a VasCoupon. CREATOR.createFromParcel and writeToParcel each
 * begin with a fresh IdentityCollection, so keys written by one parcel never collide with
 * another's.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasCoupon$$Parcelable
        implements Parcelable, ParcelWrapper<VasCoupon>
{

    private VasCoupon wrapped;

    public VasCoupon$$Parcelable(VasCoupon vasCoupon)
    {
        wrapped = vasCoupon;
    }

    public static final android.os.Parcelable.Creator<VasCoupon$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasCoupon$$Parcelable>() {


        @Override
        public VasCoupon$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasCoupon$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasCoupon$$Parcelable[] newArray(int size)
        {
            return new VasCoupon$$Parcelable[size];
        }

    }
;

    /**
     * A key already in the map returns the stored instance, and a key still only reserved raises
     * ParcelerRuntimeException. A new key leads to a fresh object whose coupon_prefix is read
     * next.
     */
    public static VasCoupon read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasCoupon)identityMap.get(position);
            }
        }
        // The object is registered under a reserved key before its field is read, then under the
        // parcel's own key when finished.
        int position0 = identityMap.reserve();
        VasCoupon vasCoupon = new VasCoupon();
        identityMap.put(position0, vasCoupon);
        vasCoupon.coupon_prefix = parcel.readString();
        identityMap.put(position, vasCoupon);
        return vasCoupon;
    }

    public static void write(VasCoupon vasCoupon, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // -1 from getKey means this instance has not yet been written with this map. In that case
        // a new key and coupon_prefix follow; otherwise only the existing key is written.
        int position = identityMap.getKey(vasCoupon);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasCoupon);
            parcel.writeInt(position0);
            parcel.writeString(vasCoupon.coupon_prefix);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        // A new IdentityCollection per call means every top-level write starts numbering objects
        // afresh, matching the new collection createFromParcel uses on the reading side.
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasCoupon getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }
}
