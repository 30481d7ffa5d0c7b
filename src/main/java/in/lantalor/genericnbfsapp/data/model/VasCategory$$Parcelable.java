/*
 * Lets a VasCategory travel through an Android Parcel, with the Parceler library's
 * IdentityCollection giving each object an int key. write() emits that key, then
 * business_categoryid as an int and category_desc as a string. read() consumes the same sequence
 * in the same order to rebuild the object. CREATOR and writeToParcel each start a fresh
 * IdentityCollection, so a key only has meaning inside the one parcel it was written to.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasCategory$$Parcelable
        implements Parcelable, ParcelWrapper<VasCategory>
{

    private VasCategory wrapped;

    public VasCategory$$Parcelable(VasCategory vasCategory)
    {
        wrapped = vasCategory;
    }

    /**
     * Android finds this static CREATOR to rebuild the wrapper from a parcel; newArray only
     * allocates slots, which start as null.
     */
    public static final android.os.Parcelable.Creator<VasCategory$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasCategory$$Parcelable>() {


        @Override
        public VasCategory$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasCategory$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasCategory$$Parcelable[] newArray(int size)
        {
            return new VasCategory$$Parcelable[size];
        }

    }
;

    /**
     * The key comes first. If the map already holds that key, the stored object is returned; if
     * the key is still only reserved, the object is mid-construction and decoding stops with a
     * ParcelerRuntimeException.
     */
    public static VasCategory read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasCategory)identityMap.get(position);
            }
        }
        // The new object is stored under a freshly reserved key before its fields are read, then
        // stored again under the key taken from the parcel once complete.
        int position0 = identityMap.reserve();
        VasCategory vasCategory = new VasCategory();
        identityMap.put(position0, vasCategory);
        // The order must mirror write(): the int first, then the string. Swapping them would read
        // string bytes as the id.
        vasCategory.business_categoryid = parcel.readInt();
        vasCategory.category_desc = parcel.readString();
        identityMap.put(position, vasCategory);
        return vasCategory;
    }

    /**
     * getKey yields -1 for an object this map has not seen. Only then are a new key and both
     * fields written; otherwise the bare key stands in for the whole object.
     */
    public static void write(VasCategory vasCategory, android.os.Parcel parcel, int flags, IdentityCollection parentIdentityMap)
    {
        int position = parentIdentityMap.getKey(vasCategory);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = parentIdentityMap.put(vasCategory);
            parcel.writeInt(position0);
            parcel.writeInt(vasCategory.business_categoryid);
            parcel.writeString(vasCategory.category_desc);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasCategory getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

}
