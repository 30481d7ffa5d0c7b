/*
 * Carries a MGBCGetLoanDetailsResponse.SchemeDetails through a Parcel, including its list of
 * AmountDetails and its single CustomerDetails and SchemeAddlinfo. The static write and read lay
 * out tokenId, totalPayable, the list, merchantTransactionId, schemeNumber and the two nested
 * records. Each nested item goes to its own $$Parcelable class with the same IdentityCollection.
 * MGBCGetLoanDetailsResponse$$Parcelable calls these static methods for its schemedetails field,
 * so one map spans the whole loan-details parcel.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails>
{

  /**
   * Wrapped scheme details, returned as-is by getParcel.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails schemeDetails$$0;

  public MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails schemeDetails$$2) {
    schemeDetails$$0 = schemeDetails$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    write(schemeDetails$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * For a new instance the wire layout is key, tokenId, totalPayable, list count, one
   * AmountDetails record per entry, merchantTransactionId, schemeNumber, the CustomerDetails
   * record, then the SchemeAddlinfo record. read follows the same sequence.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails schemeDetails$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(schemeDetails$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(schemeDetails$$2));
      parcel$$3.writeString(schemeDetails$$2.tokenId);
      parcel$$3.writeInt(schemeDetails$$2.totalPayable);
      // A null list is written as count -1 with no entries, which read turns back into null.
      if (schemeDetails$$2.amountdetails == null) {
        parcel$$3.writeInt(-1);
      } else {
        // Example: a list of two entries writes 2, then two AmountDetails records. An empty list
        // writes 0 and comes back as an empty list, not null.
        parcel$$3.writeInt(schemeDetails$$2.amountdetails.size());
        for (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails amountDetails$$3 : schemeDetails$$2.amountdetails) {
          in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable.write(amountDetails$$3, parcel$$3, flags$$0, identityMap$$0);
        }
      }
      parcel$$3.writeInt(schemeDetails$$2.merchantTransactionId);
      parcel$$3.writeString(schemeDetails$$2.schemeNumber);
      // Both nested writes receive the same identityMap, so an object shared between entries is
      // written in full once and as a key afterwards.
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable.write(schemeDetails$$2.customerdetails, parcel$$3, flags$$0, identityMap$$0);
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable.write(schemeDetails$$2.schemeaddlinfo, parcel$$3, flags$$0, identityMap$$0);
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that no file descriptors are written.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails getParcel() {
    return schemeDetails$$0;
  }

  public static final Parcelable.Creator<MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable> CREATOR = new Parcelable.Creator<MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeDetails$$Parcelable[size];
    }

  };

  /**
   * Rebuilds a SchemeDetails from the parcel, or returns the instance already mapped to the
   * leading key without reading further.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails) identityMap$$1.get(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails schemeDetails$$1 = new in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.SchemeDetails();
      // Registering the empty instance before reading the list and nested records places it in the
      // map while those nested reads run.
      identityMap$$1.put(identity$$2, schemeDetails$$1);
      schemeDetails$$1.tokenId = parcel$$6.readString();
      schemeDetails$$1.totalPayable = parcel$$6.readInt();
      int int$$2 = parcel$$6.readInt();
      ArrayList<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails> arrayList$$2;
      // Any negative count yields a null list, matching the -1 that write emits for null.
      if (int$$2 < 0) {
        arrayList$$2 = null;
      } else {
        // The list is rebuilt as an ArrayList sized to the count, whatever List type was written,
        // and entries are read in their written order.
        arrayList$$2 = new ArrayList<in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse.AmountDetails>(int$$2);
        for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
          arrayList$$2.add(in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$AmountDetails$$Parcelable.read(parcel$$6, identityMap$$1));
        }
      }
      schemeDetails$$1.amountdetails = arrayList$$2;
      schemeDetails$$1.merchantTransactionId = parcel$$6.readInt();
      schemeDetails$$1.schemeNumber = parcel$$6.readString();
      schemeDetails$$1.customerdetails = in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$CustomerDetails$$Parcelable.read(parcel$$6, identityMap$$1);
      schemeDetails$$1.schemeaddlinfo = in.lantalor.genericnbfsapp.data.api.response.MGBCGetLoanDetailsResponse$SchemeAddlinfo$$Parcelable.read(parcel$$6, identityMap$$1);
      // After the nested records are read, the instance is filed under the parcel's key as well.
      identityMap$$1.put(identity$$1, schemeDetails$$1);
      return schemeDetails$$1;
    }
  }

}
