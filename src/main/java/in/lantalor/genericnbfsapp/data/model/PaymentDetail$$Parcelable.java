/*
 * Writes a single PaymentDetail into a Parcel and rebuilds it. Payment$$Parcelable also calls it
 * for each list entry, passing that wrapper's IdentityCollection. write emits the instance key and
 * then five values. read checks the key against the collection and, only for a new key, reads the
 * five values in the same order.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentDetail$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.PaymentDetail>
{

  private in.lantalor.genericnbfsapp.data.model.PaymentDetail paymentDetail;

  public PaymentDetail$$Parcelable(in.lantalor.genericnbfsapp.data.model.PaymentDetail detail) {
    paymentDetail = detail;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paymentDetail, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.PaymentDetail detail,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // For an instance already written with this collection, only its key goes into the parcel;
    // this is what lets a repeated entry in a Payment list take four bytes instead of a full
    // record.
    int identity = identityMap.getKey(detail);
    if (identity != -1) {   //Write the "pointer" and exit
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(detail));
      // The order repayment_response, loanAdvanceid, payment_status, loanDate, repayment_status is
      // the wire format and must match read field for field. The long sits between strings, so
      // swapping it would misread both neighbours.
      parcel.writeString(detail.repayment_response);
      parcel.writeLong(detail.loanAdvanceid);
      parcel.writeString(detail.payment_status);
      parcel.writeString(detail.loanDate);
      parcel.writeString(detail.repayment_status);
    }
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.PaymentDetail getParcel() {
    return paymentDetail;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable> CREATOR
      = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable>() {
    @Override
    public in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable createFromParcel(
        Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.PaymentDetail read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen before refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.model.PaymentDetail) identityMap.get(identity);
    }
    // The empty instance is stored under a reservation before its fields are read, which is the
    // step the reserved-key check above relies on.
    int reservation = identityMap.reserve();
    in.lantalor.genericnbfsapp.data.model.PaymentDetail detail = new in.lantalor.genericnbfsapp.data.model.PaymentDetail();
    identityMap.put(reservation, detail);
    detail.repayment_response = parcel.readString();
    detail.loanAdvanceid = parcel.readLong();
    detail.payment_status = parcel.readString();
    detail.loanDate = parcel.readString();
    detail.repayment_status = parcel.readString();
    // Filing the instance under the parcel's key lets later pointers in the same parcel, such as a
    // repeated entry in a Payment list, resolve to this instance.
    identityMap.put(identity, detail);
    return detail;
  }
}
