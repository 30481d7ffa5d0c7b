/*
 * Lets a PaymentDetailsResponse be put into and taken from an Android Parcel. Both directions go
 * through the static write and read methods, which share an IdentityCollection. An instance seen
 * before in the same pass is written as its key alone and read back as the same object. The layout
 * is an int key followed by five strings, and read must take them in the same order that write
 * puts them.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse>
{

    /**
     * Static CREATOR that the Android framework uses to recreate the wrapper; it hands the parcel
     * to read.
     */
    public static final android.os.Parcelable.Creator<PaymentDetailsResponse$$Parcelable> CREATOR = new Creator<PaymentDetailsResponse$$Parcelable>() {

        @Override
        public PaymentDetailsResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new IdentityCollection.
            return new PaymentDetailsResponse$$Parcelable(PaymentDetailsResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PaymentDetailsResponse$$Parcelable[] newArray(int i)
        {
            return new PaymentDetailsResponse$$Parcelable[i];
        }

    }
;
    private in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentDetailsResponse$$0;

    public PaymentDetailsResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentdetailsresponse)
    {
        paymentDetailsResponse$$0 = paymentdetailsresponse;
    }

    public static in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse read(Parcel parcel, org.parceler.IdentityCollection parcelidentitymap)
    {
        int i = parcel.readInt();
        // On a known key, a reserved entry signals a reference loop and aborts with
        // ParcelerRuntimeException. Otherwise the earlier object is reused.
        if (parcelidentitymap.containsKey(i))
        {
            if (parcelidentitymap.isReserved(i))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse)parcelidentitymap.get(i);
            }
        }
        // The fresh instance occupies a reserved slot while its fields are filled.
        int j = parcelidentitymap.reserve();
        in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentdetailsresponse = new in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse();
        parcelidentitymap.put(j, paymentdetailsresponse);
        // Read order mirrors write. Any change to one method has to be made in the other, or later
        // strings land in the wrong fields.
        paymentdetailsresponse.razorpayKeyId = parcel.readString();
        paymentdetailsresponse.paytmCustId = parcel.readString();
        paymentdetailsresponse.paytmCheckSumHash = parcel.readString();
        paymentdetailsresponse.razorpayOrderId = parcel.readString();
        paymentdetailsresponse.status = parcel.readString();
        // Storing the object under the key from the stream makes repeated references in this pass
        // resolve to it.
        parcelidentitymap.put(i, paymentdetailsresponse);
        return paymentdetailsresponse;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentdetailsresponse, Parcel parcel, int i, org.parceler.IdentityCollection parcelidentitymap)
    {
        // -1 means the instance has not been written yet in this pass. Otherwise the key alone
        // stands in for the object.
        int j = parcelidentitymap.getKey(paymentdetailsresponse);
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            // The key from put precedes the fields, matching the first readInt in read.
            parcel.writeInt(parcelidentitymap.put(paymentdetailsresponse));
            parcel.writeString(paymentdetailsresponse.razorpayKeyId);
            parcel.writeString(paymentdetailsresponse.paytmCustId);
            parcel.writeString(paymentdetailsresponse.paytmCheckSumHash);
            parcel.writeString(paymentdetailsresponse.razorpayOrderId);
            parcel.writeString(paymentdetailsresponse.status);
            return;
        }
    }

    @Override
    public int describeContents()
    {
        // No content flags are set because nothing like a file descriptor is written.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse getParcel()
    {
        // Returns the wrapped response, as ParcelWrapper requires.
        return paymentDetailsResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new IdentityCollection is used for each writeToParcel call.
        write(paymentDetailsResponse$$0, parcel, i, new IdentityCollection());
    }


}
