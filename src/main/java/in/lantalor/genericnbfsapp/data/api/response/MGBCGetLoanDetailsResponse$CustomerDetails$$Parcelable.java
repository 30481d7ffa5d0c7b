/*
 * Moves a MGBCGetLoanDetailsResponse.CustomerDetails through a Parcel as an int key plus three
 * strings: phoneNumber, name and emailid. writeToParcel and CREATOR start with a new
 * IdentityCollection. MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable instead calls the
 * static write and read with the map it already holds, so keys stay unique across the whole scheme
 * record.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails>
{

  /**
   * The wrapped customer details; getParcel returns this reference.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails customerDetails$$0;

  public MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails customerDetails$$2) {
    customerDetails$$0 = customerDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(customerDetails$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * A repeat of an instance already keyed in the map costs one int. A first visit writes the new
   * key, then phoneNumber, name and emailid in that order.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails customerDetails$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(customerDetails$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(customerDetails$$2));
      parcel$$3.writeString(customerDetails$$2.phoneNumber);
      parcel$$3.writeString(customerDetails$$2.name);
      parcel$$3.writeString(customerDetails$$2.emailid);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so the mask is zero.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails getParcel() {
    return customerDetails$$0;
  }

  /**
   * Required by Android under the name CREATOR; createFromParcel reads one record with a fresh map
   * and wraps the result, and newArray only allocates.
   */
  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable[size];
    }

  };

  /**
   * Reads the key first. A key already mapped returns that instance, or throws if the key is only
   * reserved, and no strings are consumed in either case; otherwise three strings are read into a
   * new CustomerDetails.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails) identityMap$$1.get(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails customerDetails$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.CustomerDetails();
      identityMap$$1.put(identity$$2, customerDetails$$1);
      // These three reads must stay in the order of the writes in write; a Parcel has no field
      // names, so a mismatch shifts each string into the wrong field.
      customerDetails$$1.phoneNumber = parcel$$6.readString();
      customerDetails$$1.name = parcel$$6.readString();
      customerDetails$$1.emailid = parcel$$6.readString();
      // The finished instance is also filed under the key read from the parcel, which later
      // back-references to it carry.
      identityMap$$1.put(identity$$1, customerDetails$$1);
      return customerDetails$$1;
    }
  }

}
