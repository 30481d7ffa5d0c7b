/*
 * Moves a VasOffers, including its list of Offers, through an Android Parcel using the Parceler
 * library's IdentityCollection. write() emits the object's key, then the list as a size followed
 * by each Offers, then eight scalar fields in fixed order. read() consumes exactly that sequence.
 * Offers$$Parcelable.read and write receive the same identityMap, so every key in one parcel comes
 * from one shared numbering. writeToParcel and CREATOR each start a fresh IdentityCollection.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VasOffers$$Parcelable
        implements Parcelable, ParcelWrapper<VasOffers>
{

    private VasOffers wrapped;

    public VasOffers$$Parcelable(VasOffers vasOffers)
    {
        wrapped = vasOffers;
    }

    public static final android.os.Parcelable.Creator<VasOffers$$Parcelable> CREATOR = new android.os.Parcelable.Creator<VasOffers$$Parcelable>() {


        @Override
        public VasOffers$$Parcelable createFromParcel(android.os.Parcel parcel)
        {
            return new VasOffers$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public VasOffers$$Parcelable[] newArray(int size)
        {
            return new VasOffers$$Parcelable[size];
        }

    }
;

    /**
     * A known key returns the stored VasOffers unless it is only reserved, in which case
     * ParcelerRuntimeException is thrown. Otherwise the list and then the scalar fields are read.
     */
    public static VasOffers read(android.os.Parcel parcel, IdentityCollection identityMap)
    {
        int position = parcel.readInt();
        // an instance already seen in this parcel is reused
        if(identityMap.containsKey(position)){
            if(identityMap.isReserved(position)){
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }else{
                return (VasOffers)identityMap.get(position);
            }
        }
        // The VasOffers is stored in the map before the list is decoded, so any reference back to
        // it met while reading the Offers finds a stored object rather than a bare reservation.
        int position0 = identityMap.reserve();
        VasOffers vasOffers = new VasOffers();
        identityMap.put(position0, vasOffers);
        ArrayList<Offers> list;
        int size = parcel.readInt();
        // a negative size marks a null list
        if(size < 0){
            list = null;
        }else{
            // A size of 0 yields an empty, non-null list. For example, null written as -1 reads
            // back as null, while an empty list written as 0 reads back as an empty ArrayList.
            list = new ArrayList<>(size);
            for (int i1 = 0; i1 < size; i1++){
                // Each element is decoded with the shared identityMap, so its keys continue the
                // numbering used by the surrounding VasOffers.
                list.add(Offers$$Parcelable.read(parcel, identityMap));
            }
        }
        vasOffers.offers = list;
        // The remaining fields must follow write() exactly: address, merchant_display_name, the
        // coupon flag int, merchant_id, logo_image, landmark, the result_count int, then
        // contact_number.
        vasOffers.address = parcel.readString();
        vasOffers.merchant_display_name = parcel.readString();
        vasOffers.is_coupon_generation_required = parcel.readInt();
        vasOffers.merchant_id = parcel.readString();
        vasOffers.logo_image = parcel.readString();
        vasOffers.landmark = parcel.readString();
        vasOffers.result_count = parcel.readInt();
        vasOffers.contact_number = parcel.readString();
        identityMap.put(position, vasOffers);
        return vasOffers;
    }

    /**
     * getKey returns -1 for an instance this map has not seen. Only then are the list and fields
     * written; a repeat writes just the key.
     */
    public static void write(VasOffers vasOffers, android.os.Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int position = identityMap.getKey(vasOffers);
        if(position != -1){
            parcel.writeInt(position);
        }else{
            int position0 = identityMap.put(vasOffers);
            parcel.writeInt(position0);
            // -1 encodes a null list so read() can tell it apart from an empty one, which is
            // written as size 0.
            if(vasOffers.offers == null){
                parcel.writeInt(-1);
            }else{
                parcel.writeInt(vasOffers.offers.size());
                Iterator<Offers> iterator = vasOffers.offers.iterator();
                while (iterator.hasNext()) {
                    Offers offer = iterator.next();
                    // Passing the same identityMap lets an Offers instance already written in this
                    // parcel be written as its key only.
                    Offers$$Parcelable.write(offer, parcel, flags, identityMap);
                }
            }
            parcel.writeString(vasOffers.address);
            parcel.writeString(vasOffers.merchant_display_name);
            // The int fields are interleaved with the strings, so this write order is fixed by
            // read() and cannot change on one side alone.
            parcel.writeInt(vasOffers.is_coupon_generation_required);
            parcel.writeString(vasOffers.merchant_id);
            parcel.writeString(vasOffers.logo_image);
            parcel.writeString(vasOffers.landmark);
            parcel.writeInt(vasOffers.result_count);
            parcel.writeString(vasOffers.contact_number);
        }
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags)
    {
        write(wrapped, parcel, flags, new IdentityCollection());
    }

    @Override
    public VasOffers getParcel()
    {
        return wrapped;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

}
