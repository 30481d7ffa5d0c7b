/*
 * Carries an UpdateMGBCPaymentResponse.PayInfo through an Android Parcel using static write and
 * read methods, which the Parcelable methods delegate to. The stream holds an identity key, then
 * tokenId, merchantTransactionId, schemeNumber and payTransactionid, alternating strings and ints.
 * The shared IdentityCollection lets an instance already written in the pass appear again as its
 * key only, and read returns the same object for it.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UpdateMGBCPaymentResponse$PayInfo$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo>
{

    /**
     * Android's lookup point for rebuilding this wrapper from a Parcel; it delegates to read.
     */
    public static final android.os.Parcelable.Creator<UpdateMGBCPaymentResponse$PayInfo$$Parcelable> CREATOR = new Creator<UpdateMGBCPaymentResponse$PayInfo$$Parcelable>() {

        @Override
        public UpdateMGBCPaymentResponse$PayInfo$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new IdentityCollection.
            return new UpdateMGBCPaymentResponse$PayInfo$$Parcelable(UpdateMGBCPaymentResponse$PayInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public UpdateMGBCPaymentResponse$PayInfo$$Parcelable[] newArray(int i)
        {
            return new UpdateMGBCPaymentResponse$PayInfo$$Parcelable[i];
        }

    }
;
    private in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo payInfo$$0;

    public UpdateMGBCPaymentResponse$PayInfo$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo payinfo)
    {
        payInfo$$0 = payinfo;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo read(Parcel parcel, org.parceler.IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        // A reserved key means the object is still being built and the stream refers back into it,
        // so reading stops with an exception. A completed key returns the cached instance.
        if (parcelidentitymap.containsKey(i))
        {
            if (parcelidentitymap.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo)parcelidentitymap.get(i);
            }
        }
        // The new instance is placed in a reserved slot before any field is read.
        int j = parcelidentitymap.reserve();
        in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo payinfo = new in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo();
        parcelidentitymap.put(j, payinfo);
        // Types alternate string, int, string, int. Reading an int where a string was written
        // would misalign every later value, so both methods must keep this sequence.
        payinfo.tokenId = parcel.readString();
        payinfo.merchantTransactionId = parcel.readInt();
        payinfo.schemeNumber = parcel.readString();
        payinfo.payTransactionid = parcel.readInt();
        // Later references to key i in the same pass now resolve to this instance.
        parcelidentitymap.put(i, payinfo);
        return payinfo;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo payinfo, Parcel parcel, int i, org.parceler.IdentityCollection parcelidentitymap)
    {
        // getKey gives -1 for an instance not yet seen in this pass, and any other value is
        // written alone in place of the fields.
        int j = parcelidentitymap.getKey(payinfo);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // The new key goes first so that read can check it before touching the fields.
            parcel.writeInt(parcelidentitymap.put(payinfo));
            parcel.writeString(payinfo.tokenId);
            parcel.writeInt(payinfo.merchantTransactionId);
            parcel.writeString(payinfo.schemeNumber);
            parcel.writeInt(payinfo.payTransactionid);
            return;
        }
    }

    @Override
    public int describeContents()
    {
        // Zero because no file descriptors are in the written data.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.UpdateMGBCPaymentResponse.PayInfo getParcel()
    {
        return payInfo$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection is used for each writeToParcel call.
        write(payInfo$$0, parcel, i, new IdentityCollection());
    }


}
