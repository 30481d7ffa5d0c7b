package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.c_2;
import o.c.d_2;

/**
 * Parcelable wrapper for PaymentDetailsResponse. Parcel carries no field names, so read and write
 * must list the fields in the same order.
 */
public class PaymentDetailsResponse$$Parcelable
    implements Parcelable, c_2<in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse>
{

    public static final android.os.Parcelable.Creator<PaymentDetailsResponse$$Parcelable> CREATOR = new Creator<PaymentDetailsResponse$$Parcelable>() {

        @Override
        public PaymentDetailsResponse$$Parcelable createFromParcel(Parcel parcel)
        {
            // Each top-level unparcel starts from a new a_2.
            return new PaymentDetailsResponse$$Parcelable(PaymentDetailsResponse$$Parcelable.read(parcel, new a_2()));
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

    public static in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse read(Parcel parcel, o.c.a_2 parcelidentitymap)
    {
        // This leading int is the first value write emitted for the object, and it decides the
        // branch.
        int i = parcel.readInt();
        if (parcelidentitymap.a(i))
        {
            if (parcelidentitymap.d(i))
            {
                // Reaching here aborts the whole unparcel, and no partial object is returned.
                throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse)parcelidentitymap.b(i);
            }
        }
        int j = parcelidentitymap.g();
        in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentdetailsresponse = new in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse();
        // f gets the empty object here and again under i once all fields are set, so keep both
        // calls around the reads.
        parcelidentitymap.f(j, paymentdetailsresponse);
        // These five reads mirror the order in write; adding or moving a field means changing
        // both.
        paymentdetailsresponse.razorpayKeyId = parcel.readString();
        paymentdetailsresponse.paytmCustId = parcel.readString();
        paymentdetailsresponse.paytmCheckSumHash = parcel.readString();
        paymentdetailsresponse.razorpayOrderId = parcel.readString();
        paymentdetailsresponse.status = parcel.readString();
        parcelidentitymap.f(i, paymentdetailsresponse);
        return paymentdetailsresponse;
    }

    public static void write(in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse paymentdetailsresponse, Parcel parcel, int i, o.c.a_2 parcelidentitymap)
    {
        int j = parcelidentitymap.c(paymentdetailsresponse);
        // Any result but -1 means only this int is written and no fields follow it.
        if (j != -1)
        {
            parcel.writeInt(j);
            return;
        } else
        {
            parcel.writeInt(parcelidentitymap.e(paymentdetailsresponse));
            // writeString accepts null, and readString gives null back for it.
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
        // Nothing here holds a file descriptor, so this returns 0.
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.PaymentDetailsResponse getParcel()
    {
        return paymentDetailsResponse$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // A new a_2 is used for each writeToParcel call.
        write(paymentDetailsResponse$$0, parcel, i, new a_2());
    }


}
