package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.c_2;
import o.c.d_2;

/**
 * The parcel layout is an int identity, then vendorId, vendorName and vendorCode, which are
 * written only for a first occurrence.
 */
public class InsuranceListResponse$$Parcelable implements Parcelable, c_2<InsuranceListResponse> {

  private InsuranceListResponse insuranceListResponse;

  public InsuranceListResponse$$Parcelable(InsuranceListResponse response) {
    insuranceListResponse = response;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(insuranceListResponse, parcel, flags, new a_2());
  }

  public static void write(InsuranceListResponse response, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(response);
    if (identity != -1) {
      // Already written: only its identity goes into the parcel
      parcel.writeInt(identity);
    } else {
      // This order must match read(); swapping any two calls misreads every value after them.
      parcel.writeInt(identityMap.e(response));
      parcel.writeInt(response.vendorId);
      parcel.writeString(response.vendorName);
      parcel.writeInt(response.vendorCode);
    }
  }

  @Override
  public int describeContents() {
    // Returning 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public InsuranceListResponse getParcel() {
    return insuranceListResponse;
  }

  public static final Parcelable.Creator<InsuranceListResponse$$Parcelable> CREATOR = new Parcelable.Creator<InsuranceListResponse$$Parcelable>() {
    @Override
    public InsuranceListResponse$$Parcelable createFromParcel(Parcel parcel) {
      // Each top-level unparcel starts with a fresh a_2, just as writeToParcel does.
      return new InsuranceListResponse$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public InsuranceListResponse$$Parcelable[] newArray(int size) {
      return new InsuranceListResponse$$Parcelable[size];
    }
  };

  public static InsuranceListResponse read(Parcel parcel, a_2 identityMap) {
    int identity = parcel.readInt();
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (InsuranceListResponse) identityMap.b(identity);
    }
    int reservation = identityMap.g();
    InsuranceListResponse response = new InsuranceListResponse();
    // The instance is handed to identityMap before its fields are read, and again under the
    // parcel's identity afterwards.
    identityMap.f(reservation, response);
    response.vendorId = parcel.readInt();
    response.vendorName = parcel.readString();
    response.vendorCode = parcel.readInt();
    identityMap.f(identity, response);
    return response;
  }

}
