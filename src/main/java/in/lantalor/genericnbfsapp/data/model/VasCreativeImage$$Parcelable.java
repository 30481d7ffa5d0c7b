/*
 * Carries a VasCreativeImage across an Android Parcel, using the Parceler library's
 * IdentityCollection to key each object by an int. write() emits the key followed by creative_img;
 * read() reads the key, reuses a known object or builds a new one, then reads creative_img. Both
 * directions start a fresh IdentityCollection for each top-level parcel, so the writer's keys line
 * up with what the reader sees.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasCreativeImage$$Parcelable
        implements Parcelable, ParcelWrapper<VasCreativeImage>
{

    private VasCreativeImage wrapped;

    public VasCreativeImage$$Parcelable(VasCreativeImage vasCreativeImage)
    {
        wrapped = vasCreativeImage;
    }

    /**
     * This static CREATOR is what Android uses to recreate the wrapper. Each createFromParcel call
     * decodes with its own new IdentityCollection.
     */
    public static final android.os.Parcelable.Creator<VasCreativeImage$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasCreativeImage$$Parcelable>() {


        @Override
        public VasCreativeImage$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasCreativeImage$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasCreativeImage$$Parcelable[] newArray(int size)
        {
            return new VasCreativeImage$$Parcelable[size];
        }

    }
;

    /**
     * A key already present returns the earlier object unless it is still reserved. A reserved key
     * means construction is in progress, and decoding aborts with ParcelerRuntimeException.
     */
    public static VasCreativeImage read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasCreativeImage)identityMap.get(position);
            }
        }
        // The object is reserved and stored before creative_img is read, and stored again under
        // the parcel's key afterwards.
        int position0 = identityMap.reserve();
        VasCreativeImage vasCreativeImage = new VasCreativeImage();
        identityMap.put(position0, vasCreativeImage);
        vasCreativeImage.creative_img = parcel.readString();
        identityMap.put(position, vasCreativeImage);
        return vasCreativeImage;
    }

    /**
     * getKey returns -1 for an instance not yet in the map. That branch writes a new key plus
     * creative_img; a repeat instance costs only its int key.
     */
    public static void write(VasCreativeImage vasCreativeImage, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int position = identityMap.getKey(vasCreativeImage);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasCreativeImage);
            parcel.writeInt(position0);
            parcel.writeString(vasCreativeImage.creative_img);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasCreativeImage getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        // 0 signals no file descriptors in the parcelled data.
        return 0;
    }
}
