/*
 * Lets an InsuranceListResponse travel through an Android Parcel under Parceler's ParcelWrapper
 * contract. write and read walk the same order: an identity int, then vendorId, vendorName and
 * vendorCode, with one IdentityCollection per pass recording instances already handled, so a
 * repeated reference is written once and read back as the same object.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class InsuranceListResponse$$Parcelable implements Parcelable, ParcelWrapper<InsuranceListResponse> {

  private InsuranceListResponse insuranceListResponse;

  public InsuranceListResponse$$Parcelable(InsuranceListResponse response) {
    insuranceListResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(insuranceListResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(InsuranceListResponse response, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an instance not yet recorded in this pass.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      // Already written: only its identity goes into the parcel
      parcel.writeInt(identity);
    } else {
      // The new identity is written before the fields so read can register the instance under it
      // first.
      parcel.writeInt(identityMap.put(response));
      parcel.writeInt(response.vendorId);
      parcel.writeString(response.vendorName);
      parcel.writeInt(response.vendorCode);
    }
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }

  @Override
  public InsuranceListResponse getParcel() {
    return insuranceListResponse;
  }

  public static final Parcelable.Creator<InsuranceListResponse$$Parcelable> CREATOR = new Parcelable.Creator<InsuranceListResponse$$Parcelable>() {
    @Override
    public InsuranceListResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with a fresh IdentityCollection, just as writeToParcel does.
      return new InsuranceListResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public InsuranceListResponse$$Parcelable[] newArray(int size) {
      return new InsuranceListResponse$$Parcelable[size];
    }
  };

  public static InsuranceListResponse read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity means this instance was read earlier in the same pass, so the existing
    // object is returned without reading any fields.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InsuranceListResponse) identityMap.get(identity);
    }
    // The slot is reserved and filled before the fields are read; reading must mirror the write
    // order of vendorId, vendorName, vendorCode exactly, or later values shift.
    int reservation = identityMap.reserve();
    InsuranceListResponse response = new InsuranceListResponse();
    identityMap.put(reservation, response);
    response.vendorId = parcel.readInt();
    response.vendorName = parcel.readString();
    response.vendorCode = parcel.readInt();
    identityMap.put(identity, response);
    return response;
  }

}
