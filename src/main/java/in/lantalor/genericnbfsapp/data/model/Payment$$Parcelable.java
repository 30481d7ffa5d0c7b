/*
 * Writes a Payment and its list of PaymentDetail entries into a Parcel and rebuilds them. The
 * payment's key comes first, then the list length, then each entry through
 * PaymentDetail$$Parcelable.write with the same IdentityCollection, so keys are shared by the
 * payment and its entries. read mirrors this, calling PaymentDetail$$Parcelable.read for each
 * element in list order.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.Payment>
{

  private in.lantalor.genericnbfsapp.data.model.Payment payment;

  public Payment$$Parcelable(in.lantalor.genericnbfsapp.data.model.Payment payment) {
    this.payment = payment;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(payment, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.Payment payment,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(payment);
    if (identity != -1) {   //Write the "pointer" and exit
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(payment));
      // A null list is written as length -1 and read back as null. An empty list writes 0 and
      // comes back as an empty ArrayList, so null and empty stay distinct.
      if (payment.data == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(payment.data.size());
        for (java.util.Iterator it = payment.data.iterator(); it.hasNext();) {
          in.lantalor.genericnbfsapp.data.model.PaymentDetail paymentDetail = (in.lantalor.genericnbfsapp.data.model.PaymentDetail) it.next();
          // Passing identityMap on means an entry that appears twice is written in full the first
          // time and only as its key the second time. For data [a, b, a], the parcel holds the
          // payment key, 3, a's record, b's record, and then a's key alone.
          in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable.write(paymentDetail, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.Payment getParcel() {
    return payment;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable> CREATOR
      = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable>() {
    @Override
    public in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable createFromParcel(
        Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.Payment$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.Payment read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen before refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.model.Payment) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    in.lantalor.genericnbfsapp.data.model.Payment payment = new in.lantalor.genericnbfsapp.data.model.Payment();
    identityMap.put(reservation, payment);
    int size = parcel.readInt();
    java.util.ArrayList list;
    // Any negative length is read as a null list, not only -1.
    if (size < 0) {
      list = null;
    } else {
      list = new java.util.ArrayList(size);
      for (int i = 0; i < size; i++) {
        in.lantalor.genericnbfsapp.data.model.PaymentDetail paymentDetail;
        // An element written as a pointer comes back as the instance already read. In the [a, b,
        // a] example, positions 0 and 2 therefore hold the same object.
        paymentDetail = in.lantalor.genericnbfsapp.data.model.PaymentDetail$$Parcelable.read(parcel, identityMap);

        list.add(paymentDetail);
      }
    }
    payment.data = list;
    // Files the payment under the key read at the start, so a later pointer to it in the same
    // parcel resolves to this instance.
    identityMap.put(identity, payment);
    return payment;
  }
}
