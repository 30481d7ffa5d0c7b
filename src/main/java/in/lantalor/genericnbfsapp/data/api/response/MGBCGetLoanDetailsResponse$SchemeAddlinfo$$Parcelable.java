/*
 * Serialises a MGBCGetLoanDetailsResponse.SchemeAddlinfo to and from a Parcel as an int key
 * followed by dueInstallments, actualDueDate and schemeTenure, all strings. The static write and
 * read take an IdentityCollection from the caller. That is a fresh one from writeToParcel or
 * CREATOR, or the shared map of MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable when this
 * record is nested. An instance already keyed in that map is written as its key alone and read
 * back as the same object.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo>
{

  /**
   * Wrapped instance; getParcel returns it as given to the constructor.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo schemeAddlinfo$$0;

  public MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo schemeAddlinfo$$2) {
    schemeAddlinfo$$0 = schemeAddlinfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(schemeAddlinfo$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * The key written for a new instance is the int that IdentityCollection.put returns, and read
   * later files the rebuilt object under it.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo schemeAddlinfo$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(schemeAddlinfo$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(schemeAddlinfo$$2));
      // The field order here (dueInstallments, actualDueDate, schemeTenure) is what read relies
      // on. Adding a field means writing and reading it at the same position in both methods.
      parcel$$3.writeString(schemeAddlinfo$$2.dueInstallments);
      parcel$$3.writeString(schemeAddlinfo$$2.actualDueDate);
      parcel$$3.writeString(schemeAddlinfo$$2.schemeTenure);
    }
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo getParcel() {
    return schemeAddlinfo$$0;
  }

  /**
   * Looked up by Android through the name CREATOR; newArray returns an array of nulls of the
   * requested length.
   */
  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable[size];
    }

  };

  /**
   * Throws ParcelerRuntimeException when the key is mapped but only reserved. A fully mapped key
   * returns the stored object with no strings read.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo) identityMap$$1.get(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo schemeAddlinfo$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeAddlinfo();
      // The new instance enters the map under a reserved key before its strings are read, and is
      // stored again under the parcel's key at the end.
      identityMap$$1.put(identity$$2, schemeAddlinfo$$1);
      schemeAddlinfo$$1.dueInstallments = parcel$$6.readString();
      schemeAddlinfo$$1.actualDueDate = parcel$$6.readString();
      schemeAddlinfo$$1.schemeTenure = parcel$$6.readString();
      identityMap$$1.put(identity$$1, schemeAddlinfo$$1);
      return schemeAddlinfo$$1;
    }
  }

}
