package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import o.c.a_2;
import o.c.c_2;
import o.c.d_2;

/**
 * Parcelable wrapper for OglTopupResponse. The two strings come first, then the schemes list, with
 * each element nested inline.
 */
public class OglTopupResponse$$Parcelable
    implements Parcelable, c_2<in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse>
{

    public static final android.os.Parcelable.Creator<OglTopupResponse$$Parcelable> CREATOR = new Creator<OglTopupResponse$$Parcelable>() {

        @Override
        public OglTopupResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new a_2, and the nested scheme reads share it.
            return new OglTopupResponse$$Parcelable(OglTopupResponse$$Parcelable.read(parcel, new a_2()));
        }

        @Override
        public OglTopupResponse$$Parcelable[] newArray(int i)
        {
            return new OglTopupResponse$$Parcelable[i];
        }

    }
;
    private in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse oglTopupResponse$$0;

    public OglTopupResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse ogltopupresponse)
    {
        oglTopupResponse$$0 = ogltopupresponse;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse read(Parcel parcel, o.c.a_2 parcelidentitymap)
    {
        int i = parcel.readInt();
        // The leading int is the first value write emitted for this object.
        if (parcelidentitymap.a(i))
        {
            if (parcelidentitymap.d(i))
            {
                // Reaching here aborts the whole unparcel with no partial result.
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse)parcelidentitymap.b(i);
            }
        }
        int j = parcelidentitymap.g();
        in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse ogltopupresponse = new in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse();
        // f gets the empty object before the fields and nested schemes are read, and again under i
        // at the end.
        parcelidentitymap.f(j, ogltopupresponse);
        ogltopupresponse.otherchargesclosure = parcel.readString();
        ogltopupresponse.servicechargeclosure = parcel.readString();
        // A size of -1 means the list was null. A size of 0 gives an empty list, not null.
        int size = parcel.readInt();
        ArrayList<in.lantalor.genericnbfsapp.data.api.response.OglSchemes> arraylist;
        if (size < 0)
        {
            arraylist = null;
        } else
        {
            arraylist = new ArrayList<>(size);
            for (int k = 0; k < size; k++)
            {
                // This passes the caller's a_2 down rather than a new one, matching the nested
                // writes.
                arraylist.add(OglSchemes$$Parcelable.read(parcel, parcelidentitymap));
            }

        }
        ogltopupresponse.schemes = arraylist;
        parcelidentitymap.f(i, ogltopupresponse);
        return ogltopupresponse;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse ogltopupresponse, Parcel parcel, int i, o.c.a_2 parcelidentitymap)
    {
        int j = parcelidentitymap.c(ogltopupresponse);
        // Any result but -1 writes only this int, with no fields or list after it.
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The fields follow in the exact order read consumes them.
        parcel.writeInt(parcelidentitymap.e(ogltopupresponse));
        parcel.writeString(ogltopupresponse.otherchargesclosure);
        parcel.writeString(ogltopupresponse.servicechargeclosure);
        if (ogltopupresponse.schemes == null)
        {
            // -1 is the null marker, and read turns it back into null.
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(ogltopupresponse.schemes.size());
            for (in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes : ogltopupresponse.schemes)
            {
                // Each element shares this call's a_2.
                OglSchemes$$Parcelable.write(oglschemes, parcel, i, parcelidentitymap);
            }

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
    public in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse getParcel()
    {
        return oglTopupResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new a_2 is used for each writeToParcel call.
        write(oglTopupResponse$$0, parcel, i, new a_2());
    }


}
