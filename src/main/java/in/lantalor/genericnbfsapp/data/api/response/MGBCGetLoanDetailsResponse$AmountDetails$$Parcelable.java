package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.c_2;
import o.c.d_2;

/**
 * Parcel wrapper for one AmountDetails, used on its own or as a list element inside SchemeDetails.
 */
public class MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable
    implements Parcelable, c_2<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails>
{

  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$0;

  public MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$2) {
    amountDetails$$0 = amountDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A fresh a_2 is only used when this object is the top of the parcel. Inside SchemeDetails the
    // parent's map is passed to write instead.
    write(amountDetails$$0, parcel$$1, flags, new a_2());
  }

  /**
   * Parcel order is dueAmount then lateFee, the reverse of the field declarations. read must keep
   * this order or the two values come back swapped.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$2, Parcel parcel$$3, int flags$$0, a_2 identityMap$$0) {
    int identity$$0 = identityMap$$0.c(amountDetails$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.e(amountDetails$$2));
      parcel$$3.writeString(amountDetails$$2.dueAmount);
      // Both values stay strings. A null one is written and read back as null, since Parcel
      // strings allow null.
      parcel$$3.writeString(amountDetails$$2.lateFee);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails getParcel() {
    return amountDetails$$0;
  }

  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable(read(parcel$$5, new a_2()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable[size];
    }

  };

  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails read(Parcel parcel$$6, a_2 identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    // A known int returns the stored object without reading any strings from the parcel.
    if (identityMap$$1.a(identity$$1)) {
      if (identityMap$$1.d(identity$$1)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails) identityMap$$1.b(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.g();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails();
      // Registered via f before its strings are read, then again under the parcel's int after
      // them.
      identityMap$$1.f(identity$$2, amountDetails$$1);
      amountDetails$$1.dueAmount = parcel$$6.readString();
      amountDetails$$1.lateFee = parcel$$6.readString();
      identityMap$$1.f(identity$$1, amountDetails$$1);
      return amountDetails$$1;
    }
  }

}
