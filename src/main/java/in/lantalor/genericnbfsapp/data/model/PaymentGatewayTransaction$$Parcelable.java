/*
 * Writes a PaymentGatewayTransaction into a Parcel and rebuilds it, along with its
 * normalTransaction and debitCardTransaction lists of AtomTechProcessDisplayItems. After the
 * transaction key, each list is written as a length followed by its elements, normal list first,
 * and read consumes the two lists in that same order. Both lists' elements go through
 * AtomTechProcessDisplayItems$$Parcelable with the one IdentityCollection, so keys are numbered
 * across both lists and the transaction.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentGatewayTransaction$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction>
{

  private in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction paymentGatewayTransaction;

  public PaymentGatewayTransaction$$Parcelable(in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction transaction) {
    paymentGatewayTransaction = transaction;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(paymentGatewayTransaction, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction transaction,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // A transaction already written with this collection is emitted as its key alone, and neither
    // list is repeated.
    int identity = identityMap.getKey(transaction);
    if (identity != -1) {   //Write the "pointer" and exit
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(transaction));
      // A null list is written as length -1 and read back as null. An empty list writes 0 and
      // comes back as an empty ArrayList.
      if (transaction.normalTransaction == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(transaction.normalTransaction.size());
        for (java.util.Iterator it = transaction.normalTransaction.iterator(); it.hasNext();) {
          in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems items = (in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems) it.next();
          in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable.write(items, parcel, flags, identityMap);
        }
      }
      // The debit card list is written even when the normal list is null, because read always
      // expects a second length next.
      if (transaction.debitCardTransaction == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(transaction.debitCardTransaction.size());
        for (java.util.Iterator it = transaction.debitCardTransaction.iterator(); it.hasNext();) {
          in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems items = (in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems) it.next();
          // The identityMap used for the normal list is passed here too, so item keys continue
          // from that list rather than starting over.
          in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable.write(items, parcel, flags, identityMap);
        }
      }
    }
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction getParcel() {
    return paymentGatewayTransaction;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable> CREATOR
      = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable>() {
    @Override
    public in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable createFromParcel(
        Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction read(
      Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen before refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction) identityMap.get(identity);
    }
    int reservation = identityMap.reserve();
    in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction transaction = new in.lantalor.genericnbfsapp.data.model.PaymentGatewayTransaction();
    // The empty instance is stored under a reservation before either list is read, matching the
    // pattern the reserved-key check above relies on.
    identityMap.put(reservation, transaction);
    int normalSize = parcel.readInt();
    java.util.ArrayList normalList;
    // Any negative length reads as null, not only -1.
    if (normalSize < 0) {
      normalList = null;
    } else {
      normalList = new java.util.ArrayList(normalSize);
      for (int i = 0; i < normalSize; i++) {
        in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems items;
        items = in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap);

        normalList.add(items);
      }
    }
    transaction.normalTransaction = normalList;
    // This length can be read only after every normal element has been consumed. Reading it
    // earlier would take the first element's data as a size.
    int debitCardSize = parcel.readInt();
    java.util.ArrayList debitCardList;
    if (debitCardSize < 0) {
      debitCardList = null;
    } else {
      debitCardList = new java.util.ArrayList(debitCardSize);
      for (int i = 0; i < debitCardSize; i++) {
        in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems items;
        items = in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable.read(parcel, identityMap);

        debitCardList.add(items);
      }
    }
    transaction.debitCardTransaction = debitCardList;
    // Filed under the key from the start of the parcel, so a later pointer with that key returns
    // this instance.
    identityMap.put(identity, transaction);
    return transaction;
  }
}
