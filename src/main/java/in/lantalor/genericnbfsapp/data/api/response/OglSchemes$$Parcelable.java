/*
 * Wraps an OglSchemes object so it can travel through an Android Parcel. The static write and read
 * methods do the work, and the Parcelable instance methods delegate to them. write emits an
 * identity key followed by the ten string fields, and read consumes the key and then the strings
 * in exactly the same order, so adding or reordering a field means changing both methods together.
 * The IdentityCollection passed to both lets an instance already handled in the same pass be
 * written as its key alone and restored as the same object.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OglSchemes$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.OglSchemes>
{

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper from a parcel, and it
     * delegates to read.
     */
    public static final android.os.Parcelable.Creator<OglSchemes$$Parcelable> CREATOR = new Creator<OglSchemes$$Parcelable>() {

        @Override
        public OglSchemes$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new IdentityCollection.
            return new OglSchemes$$Parcelable(OglSchemes$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public OglSchemes$$Parcelable[] newArray(int i)
        {
            return new OglSchemes$$Parcelable[i];
        }

    }
;
    /**
     * The wrapped instance, returned by getParcel and written by writeToParcel.
     */
    private in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglSchemes$$0;

    public OglSchemes$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes)
    {
        oglSchemes$$0 = oglschemes;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.OglSchemes read(Parcel parcel, org.parceler.IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        // A key already present means the instance was met earlier in this pass. A reserved key
        // means the instance is still being built, which is a reference loop that cannot be
        // resolved.
        if (parcelidentitymap.containsKey(i))
        {
            if (parcelidentitymap.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.OglSchemes)parcelidentitymap.get(i);
            }
        }
        // A slot is reserved and filled with the fresh object before any field is read.
        int j = parcelidentitymap.reserve();
        in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes = new in.lantalor.genericnbfsapp.data.api.response.OglSchemes();
        parcelidentitymap.put(j, oglschemes);
        // A Parcel carries no field names, so this order must match write exactly. A null string
        // written there reads back as null.
        oglschemes.scheme_name = parcel.readString();
        oglschemes.trans_mode = parcel.readString();
        oglschemes.roundof_type = parcel.readString();
        oglschemes.interestrate = parcel.readString();
        oglschemes.min_loanamount = parcel.readString();
        oglschemes.topup_amount = parcel.readString();
        oglschemes.schemeid = parcel.readString();
        oglschemes.inmultiplesof = parcel.readString();
        oglschemes.prod_typeid = parcel.readString();
        oglschemes.ptype_short_name = parcel.readString();
        // After this, a later read of key i in the same pass returns this instance instead of
        // building a new one.
        parcelidentitymap.put(i, oglschemes);
        return oglschemes;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes, Parcel parcel, int i, org.parceler.IdentityCollection parcelidentitymap)
    {
        // getKey returns -1 for an instance not yet written in this pass. Otherwise only its key
        // is emitted, and read resolves that key back to the earlier object.
        int j = parcelidentitymap.getKey(oglschemes);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // put registers the instance and returns its new key, which is written before the
            // fields so that read learns it first.
            parcel.writeInt(parcelidentitymap.put(oglschemes));
            parcel.writeString(oglschemes.scheme_name);
            parcel.writeString(oglschemes.trans_mode);
            parcel.writeString(oglschemes.roundof_type);
            parcel.writeString(oglschemes.interestrate);
            parcel.writeString(oglschemes.min_loanamount);
            parcel.writeString(oglschemes.topup_amount);
            parcel.writeString(oglschemes.schemeid);
            parcel.writeString(oglschemes.inmultiplesof);
            parcel.writeString(oglschemes.prod_typeid);
            parcel.writeString(oglschemes.ptype_short_name);
            return;
        }
    }

    @Override
    public int describeContents()
    {
        // Zero because nothing such as a file descriptor is written.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.OglSchemes getParcel()
    {
        // Returns the wrapped object, as the ParcelWrapper interface requires.
        return oglSchemes$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection is used for each writeToParcel call.
        write(oglSchemes$$0, parcel, i, new IdentityCollection());
    }


}
