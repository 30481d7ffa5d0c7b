/*
 * Lets a MGBCGetLoanDetailsResponse travel through an Android Parcel by copying its public fields
 * in one fixed order. writeToParcel and CREATOR.createFromParcel each create an IdentityCollection
 * and pass it to the static write or read. Those methods hand the nested schemedetails to
 * MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable with that same map. Every record starts
 * with an int key, so an instance met twice within one parcel is written once and comes back as
 * one shared object. read must consume values in the order write produced them, since a Parcel
 * carries no field names.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MGBCGetLoanDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse>
{

  /**
   * The wrapped response, kept by reference; getParcel hands back this same instance rather than a
   * copy.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse mGBCGetLoanDetailsResponse$$0;

  public MGBCGetLoanDetailsResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse mGBCGetLoanDetailsResponse$$2) {
    mGBCGetLoanDetailsResponse$$0 = mGBCGetLoanDetailsResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // Each top-level write starts a fresh IdentityCollection, so the ints it hands out only mean something inside
    // this one parcel.
    write(mGBCGetLoanDetailsResponse$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * Writes just the existing key when this instance already sits in the map. Otherwise it writes a
   * new key followed by code, the nested SchemeDetails record and status. On a first visit the
   * parcel holds int key, int code, the scheme record, then the status string, and read expects
   * exactly that sequence.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse mGBCGetLoanDetailsResponse$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(mGBCGetLoanDetailsResponse$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(mGBCGetLoanDetailsResponse$$2));
      parcel$$3.writeInt(mGBCGetLoanDetailsResponse$$2.code);
      // The same IdentityCollection is passed down rather than a new one, so parent and nested objects share one
      // map per parcel.
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable.write(mGBCGetLoanDetailsResponse$$2.schemedetails, parcel$$3, flags$$0, identityMap$$0);
      parcel$$3.writeString(mGBCGetLoanDetailsResponse$$2.status);
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse getParcel() {
    return mGBCGetLoanDetailsResponse$$0;
  }

  /**
   * Android finds this field by the name CREATOR to rebuild the wrapper; newArray only allocates
   * an array of the requested size filled with null.
   */
  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$$Parcelable[size];
    }

  };

  /**
   * When a accepts the leading int, no fields are read at all. Either ParcelerRuntimeException is thrown or the object
   * b holds for that int is returned.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse) identityMap$$1.get(identity$$1);
    } else {
      // The new instance is registered under a reserved key before any field is read, so it is
      // already in the map while the nested SchemeDetails read runs.
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse mGBCGetLoanDetailsResponse$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse();
      identityMap$$1.put(identity$$2, mGBCGetLoanDetailsResponse$$1);
      mGBCGetLoanDetailsResponse$$1.code = parcel$$6.readInt();
      mGBCGetLoanDetailsResponse$$1.schemedetails = in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable.read(parcel$$6, identityMap$$1);
      mGBCGetLoanDetailsResponse$$1.status = parcel$$6.readString();
      // Once all fields are read, the instance is stored again under the key taken from the
      // parcel, the key any later back-reference in this parcel will carry.
      identityMap$$1.put(identity$$1, mGBCGetLoanDetailsResponse$$1);
      return mGBCGetLoanDetailsResponse$$1;
    }
  }

}
