/*
 * Carries an OglTopupResponse through an Android Parcel. It writes two strings and then its list
 * of OglSchemes, whose elements are handed to OglSchemes$$Parcelable.write and read. One
 * IdentityCollection runs through the whole pass, so the response and every scheme share a single
 * key space, and an instance met a second time is written as its key alone. read must consume
 * values in exactly the order write emits them: key, two strings, list size, then each scheme.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OglTopupResponse$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse>
{

    /**
     * Static entry point that Android uses to rebuild the wrapper from a parcel; it delegates to
     * read.
     */
    public static final android.os.Parcelable.Creator<OglTopupResponse$$Parcelable> CREATOR = new Creator<OglTopupResponse$$Parcelable>() {

        @Override
        public OglTopupResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new IdentityCollection, and the nested scheme reads share it.
            return new OglTopupResponse$$Parcelable(OglTopupResponse$$Parcelable.read(parcel, new IdentityCollection()));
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

    public static in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse read(Parcel parcel, org.parceler.IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        // For a key already known, a reserved entry means the instance is still under
        // construction, which is a loop and is rejected. Otherwise the instance was finished
        // earlier and is returned as is.
        if (parcelidentitymap.containsKey(i))
        {
            if (parcelidentitymap.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse)parcelidentitymap.get(i);
            }
        }
        int j = parcelidentitymap.reserve();
        in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse ogltopupresponse = new in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse();
        parcelidentitymap.put(j, ogltopupresponse);
        ogltopupresponse.otherchargesclosure = parcel.readString();
        ogltopupresponse.servicechargeclosure = parcel.readString();
        // The size doubles as a sentinel: -1 means the list was null when written, 0 gives an
        // empty list, and any other value is the element count.
        int size = parcel.readInt();
        ArrayList<in.lantalor.genericnbfsapp.data.api.response.OglSchemes> arraylist;
        if (size < 0)
        {
            arraylist = null;
        } else
        {
            // Presizing to the count avoids growth while adding. A list that was empty comes back
            // as an empty ArrayList, not null.
            arraylist = new ArrayList<>(size);
            for (int k = 0; k < size; k++)
            {
                // This passes the caller's IdentityCollection down rather than a new one, matching the nested
                // writes.
                arraylist.add(OglSchemes$$Parcelable.read(parcel, parcelidentitymap));
            }

        }
        // The list is restored as an ArrayList, whatever List type was written.
        ogltopupresponse.schemes = arraylist;
        parcelidentitymap.put(i, ogltopupresponse);
        return ogltopupresponse;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse ogltopupresponse, Parcel parcel, int i, org.parceler.IdentityCollection parcelidentitymap)
    {
        // A response already written in this pass is emitted as its key only, with none of its
        // fields.
        int j = parcelidentitymap.getKey(ogltopupresponse);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        }
        // The key comes first and the fields follow, in the order read expects them.
        parcel.writeInt(parcelidentitymap.put(ogltopupresponse));
        parcel.writeString(ogltopupresponse.otherchargesclosure);
        parcel.writeString(ogltopupresponse.servicechargeclosure);
        // Example: a schemes list holding the same OglSchemes instance twice writes size 2, the
        // first element in full, and the second as its key alone. read then puts that one object
        // into both positions.
        if (ogltopupresponse.schemes == null)
        {
            parcel.writeInt(-1);
            return;
        } else
        {
            parcel.writeInt(ogltopupresponse.schemes.size());
            for (in.lantalor.genericnbfsapp.data.api.response.OglSchemes oglschemes : ogltopupresponse.schemes)
            {
                // Each element shares this call's IdentityCollection.
                OglSchemes$$Parcelable.write(oglschemes, parcel, i, parcelidentitymap);
            }

            return;
        }
    }

    @Override
    public int describeContents()
    {
        // Zero flags because no file descriptors are written.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.OglTopupResponse getParcel()
    {
        // Returns the wrapped response for callers unwrapping the parcel.
        return oglTopupResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection is used for each writeToParcel call.
        write(oglTopupResponse$$0, parcel, i, new IdentityCollection());
    }


}
