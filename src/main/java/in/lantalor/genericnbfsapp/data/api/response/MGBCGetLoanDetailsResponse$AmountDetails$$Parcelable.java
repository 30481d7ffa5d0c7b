/*
 * Copies a MGBCGetLoanDetailsResponse.AmountDetails, its dueAmount and lateFee strings, into and
 * out of a Parcel. As a top-level Parcelable it uses its own IdentityCollection.
 * MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable instead calls the static write and read
 * once per list entry, passing its shared map. A record is an int key, followed by the two strings
 * only when the key is new to the map.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails>
{

  /**
   * Wrapped instance, returned unchanged by getParcel.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$0;

  public MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$2) {
    amountDetails$$0 = amountDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A fresh IdentityCollection is only used when this object is the top of the parcel. Inside SchemeDetails the
    // parent's map is passed to write instead.
    write(amountDetails$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The wire order is key, dueAmount, lateFee, which is not the declaration order in the model.
   * read takes the strings in this same order, so swapping either side alone would put each value
   * in the other field.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(amountDetails$$2);
    // Example: when one AmountDetails instance appears twice in a list, the second write emits
    // only the int key from the first, and read returns the same object for both entries.
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(amountDetails$$2));
      parcel$$3.writeString(amountDetails$$2.dueAmount);
      parcel$$3.writeString(amountDetails$$2.lateFee);
    }
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors or other special objects are in the parcel.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails getParcel() {
    return amountDetails$$0;
  }

  /**
   * Android looks this field up by the name CREATOR; createFromParcel reads one record with a
   * fresh map and wraps it.
   */
  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable[size];
    }

  };

  /**
   * A known key returns the stored instance and a reserved key throws. Only an unknown key leads
   * to a new AmountDetails built from the next two strings.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails) identityMap$$1.get(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails();
      // Putting the empty instance under the reserved key before reading marks it as present;
      // after both strings are read it is put again under the key from the parcel.
      identityMap$$1.put(identity$$2, amountDetails$$1);
      amountDetails$$1.dueAmount = parcel$$6.readString();
      amountDetails$$1.lateFee = parcel$$6.readString();
      identityMap$$1.put(identity$$1, amountDetails$$1);
      return amountDetails$$1;
    }
  }

}
