/*
 * Wraps a PaymentModel for Android parcels using Parceler's identity scheme. write emits an
 * integer key, followed by the model's twelve fields the first time that model is seen in one
 * IdentityCollection. read consumes the same key and either rebuilds the instance or reuses it.
 * CREATOR passes a fresh collection to read, so reuse only spans a single read pass.
 */
package in.lantalor.genericnbfsapp.ui.mpmc.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentModel$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel>
{

  private in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel paymentModel;

  public PaymentModel$$Parcelable(in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel model) {
    paymentModel = model;
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paymentModel, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel model, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for a model not yet seen. For example, if the same model is written twice
    // through one collection, the second write emits only its key int and no fields.
    int identity = identityMap.getKey(model);
    if (identity != (-1)) {
      // it's been mapped already, so just write the output id
      parcel.writeInt(identity);
    } else {
      // first time mapping this object
      parcel.writeInt(identityMap.put(model));
      // Field order here must match read exactly, since parcels carry no names; the two ints are
      // the third and fourth values.
      parcel.writeString(model.schemeCode);
      parcel.writeString(model.amount);
      parcel.writeInt(model.actualInstallment);
      parcel.writeInt(model.installments);
      parcel.writeString(model.interest);
      parcel.writeString(model.actualAmount);
      parcel.writeString(model.totalDue);
      parcel.writeString(model.lastPaymentDate);
      parcel.writeString(model.schemeName);
      parcel.writeString(model.Fine);
      parcel.writeString(model.monthlyAmount);
      parcel.writeString(model.payableAmount);
    }
  }

  @Override
  public in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel getParcel() {
    return paymentModel;
  }

  public static final Parcelable.Creator<PaymentModel$$Parcelable> CREATOR = new Parcelable.Creator<PaymentModel$$Parcelable>() {


    @Override
    public PaymentModel$$Parcelable[] newArray(int size) {
      return new PaymentModel$$Parcelable[size];
    }

    @Override
    public PaymentModel$$Parcelable createFromParcel(Parcel parcel) {
      return new PaymentModel$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public static in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return identityMap.get(identity);
    }
    // Reserving a slot and registering the new model before reading its fields lets a nested
    // reference to it be detected instead of rebuilt.
    int reservation = identityMap.reserve();
    in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel model = new in.lantalor.genericnbfsapp.ui.mpmc.model.PaymentModel();
    identityMap.put(reservation, model);
    model.schemeCode = parcel.readString();
    model.amount = parcel.readString();
    model.actualInstallment = parcel.readInt();
    model.installments = parcel.readInt();
    model.interest = parcel.readString();
    model.actualAmount = parcel.readString();
    model.totalDue = parcel.readString();
    model.lastPaymentDate = parcel.readString();
    model.schemeName = parcel.readString();
    model.Fine = parcel.readString();
    model.monthlyAmount = parcel.readString();
    model.payableAmount = parcel.readString();
    // The model is finally mapped under the key read from the parcel, so later records carrying
    // that key return this object without consuming fields.
    identityMap.put(identity, model);
    return model;
  }
}
