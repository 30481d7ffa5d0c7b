/*
 * Wraps a PayingLoan for Android's Parcel. The first time an instance is met, write sends an
 * identity int, then three strings, then a nested GatewayCharges through that class's own static
 * write, then two more strings and the payment detail list. read consumes them in the same order.
 * Both methods share one IdentityCollection with the nested call, so an object met twice in one
 * top-level write comes back as one object. The list items go through writeParcelable and
 * readParcelable rather than through a Parceler wrapper.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PayingLoan$$Parcelable implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.PayingLoan> {

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private in.lantalor.genericnbfsapp.data.model.PayingLoan payingLoan;

    public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable>() {
        @Override
        public in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable createFromParcel(Parcel parcel) {
            return new in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable(PayingLoan$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable[] newArray(int size) {
            return new in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable[size];
        }
    };

    public PayingLoan$$Parcelable(PayingLoan payingLoan) {
        this.payingLoan = payingLoan;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh IdentityCollection per top-level write, which gatewayCharges shares.
        IdentityCollection identityMap = new IdentityCollection();

        write(payingLoan, parcel, flags, identityMap);
    }

    public static void write(PayingLoan payingLoan, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity;
        // -1 means the instance has not been written yet; otherwise only its identity is written
        identity = identityMap.getKey(payingLoan);
        if (identity == -1) {
            identity = identityMap.put(payingLoan);
            parcel.writeInt(identity);
            String razorpayKeyId;
            razorpayKeyId = payingLoan.razorpayKeyId;
            parcel.writeString(razorpayKeyId);
            String paytmCustId;
            paytmCustId = payingLoan.paytmCustId;
            parcel.writeString(paytmCustId);
            String paytmCheckSumHash;
            paytmCheckSumHash = payingLoan.paytmCheckSumHash;
            parcel.writeString(paytmCheckSumHash);
            // Passing identityMap on keeps one identity numbering for the whole parcel, and
            // GatewayCharges$$Parcelable.read must be called at the same position in read.
            GatewayCharges$$Parcelable.write(payingLoan.gatewayCharges, parcel, flags, identityMap);
            String transactionID;
            transactionID = payingLoan.transactionID;
            parcel.writeString(transactionID);
            String razorpayOrderId;
            razorpayOrderId = payingLoan.razorpayOrderId;
            parcel.writeString(razorpayOrderId);
            List<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail> payingLoanDetails;
            payingLoanDetails = payingLoan.payingLoanDetails;
            // -1 marks a null list, otherwise the size is followed by the items
            if (payingLoanDetails == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(payingLoan.payingLoanDetails.size());
                // Each detail is written with writeParcelable, which puts the item's class name
                // ahead of its data, so readParcelable needs a class loader to rebuild it.
                for (in.lantalor.genericnbfsapp.data.model.PayingLoanDetail payingLoanDetail : payingLoan.payingLoanDetails) {
                    parcel.writeParcelable(payingLoanDetail, flags);
                }
            }
        } else {
            parcel.writeInt(identity);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.PayingLoan getParcel() {
        return payingLoan;
    }

    /**
     * For a back-reference identity, returns the instance already known. Otherwise it builds a new
     * PayingLoan by reading the same sequence that write produced.
     */
    public static in.lantalor.genericnbfsapp.data.model.PayingLoan read(Parcel parcel, IdentityCollection identityMap) {
        int identity;
        identity = parcel.readInt();
        // an instance already known by this identity is returned as is
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PayingLoan)identityMap.get(identity);
        }
        in.lantalor.genericnbfsapp.data.model.PayingLoan payingLoan;
        // Registering the instance under a reserved identity before the nested GatewayCharges read
        // means that read works on the same identityMap that already holds this object.
        int reservedIdentity = identityMap.reserve();
        payingLoan = new in.lantalor.genericnbfsapp.data.model.PayingLoan();
        identityMap.put(reservedIdentity, payingLoan);
        payingLoan.razorpayKeyId = parcel.readString();
        payingLoan.paytmCustId = parcel.readString();
        payingLoan.paytmCheckSumHash = parcel.readString();
        // Uses the same identityMap, so a back-reference written by
        // GatewayCharges$$Parcelable.write resolves to the instance read earlier in this parcel.
        payingLoan.gatewayCharges = GatewayCharges$$Parcelable.read(parcel, identityMap);
        payingLoan.transactionID = parcel.readString();
        payingLoan.razorpayOrderId = parcel.readString();
        List<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail> payingLoanDetails;
        int size;
        size = parcel.readInt();
        // A negative size is write's null marker, so a null list comes back as null and an empty
        // list as an empty ArrayList. Example: size 2 reads two Parcelables in the order write
        // sent them.
        if (size < 0) {
            payingLoanDetails = null;
        } else {
            payingLoanDetails = new ArrayList<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail>(size);
            for (int i = 0; i < size; i++) {
                in.lantalor.genericnbfsapp.data.model.PayingLoanDetail payingLoanDetail;
                // Finds the item class through this wrapper's class loader; the cast throws
                // ClassCastException if an item was not a PayingLoanDetail.
                payingLoanDetail = (PayingLoanDetail) parcel.readParcelable(in.lantalor.genericnbfsapp.data.model.PayingLoan$$Parcelable.class.getClassLoader());
                payingLoanDetails.add(payingLoanDetail);
            }
        }
        payingLoan.payingLoanDetails = payingLoanDetails;
        identityMap.put(identity, payingLoan);
        return payingLoan;
    }
}
