package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.c_2;
import o.c.d_2;

/**
 * Parcelable wrapper for OglSchemes. Parcel carries no field names, so read and write must list
 * the fields in the same order.
 */
public class OglSchemes$$Parcelable
    implements Parcelable, c_2<in.lantalor.genericnbfsapp.data.api.response.OglSchemes>
{

    public static final android.os.Parcelable.Creator<OglSchemes$$Parcelable> CREATOR = new Creator<OglSchemes$$Parcelable>() {

        @Override
        public OglSchemes$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new a_2.
            return new OglSchemes$$Parcelable(OglSchemes$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public OglSchemes$$Parcelable[] newArray(int i)
        {
            return new OglSchemes$$Parcelable[i];
        }

    }
;
    private in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglSchemes$$0;

    public OglSchemes$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes)
    {
        oglSchemes$$0 = oglschemes;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.OglSchemes read(Parcel parcel, o.c.a_2 parcelidentitymap)
    {
        // This leading int is the first value write emitted for the object, and it decides which
        // branch runs.
        int i = parcel.readInt();
        if (parcelidentitymap.a(i))
        {
            if (parcelidentitymap.d(i))
            {
                // Reaching this branch aborts the whole unparcel, and no partial object is
                // returned.
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.OglSchemes)parcelidentitymap.b(i);
            }
        }
        int j = parcelidentitymap.g();
        in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes = new in.lantalor.genericnbfsapp.data.api.response.OglSchemes();
        // f gets the empty object here and again under i once every field is set, so keep both
        // calls around the reads.
        parcelidentitymap.f(j, oglschemes);
        // These ten reads mirror the writes in write; moving or adding a field means changing both
        // methods.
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
        parcelidentitymap.f(i, oglschemes);
        return oglschemes;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes, Parcel parcel, int i, o.c.a_2 parcelidentitymap)
    {
        int j = parcelidentitymap.c(oglschemes);
        // Any result but -1 means only this int is written and no fields follow it.
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.e(oglschemes));
            // writeString accepts null, and readString gives null back for it.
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
        // Nothing here holds a file descriptor, so this returns 0.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.OglSchemes getParcel()
    {
        return oglSchemes$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new a_2 is used for each writeToParcel call.
        write(oglSchemes$$0, parcel, i, new a_2());
    }


}
