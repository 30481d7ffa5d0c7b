/*
 * Lets an ApplyLoanSaveResponse travel in an Android Parcel by writing and reading its one lead
 * id. write and read share one layout: an int identity, then the lead id string, but only for an
 * object not yet seen in this IdentityCollection. A repeated object is written as its identity
 * alone, and read hands back the instance already built for it. CREATOR rebuilds the wrapper from
 * a parcel with a fresh IdentityCollection, just as writeToParcel starts one for writing.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ApplyLoanSaveResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ApplyLoanSaveResponse> {
  private ApplyLoanSaveResponse applyLoanSaveResponse;

  public ApplyLoanSaveResponse$$Parcelable(ApplyLoanSaveResponse response) {
    applyLoanSaveResponse = response;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(applyLoanSaveResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(ApplyLoanSaveResponse response,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an object not yet written in this pass; any other value means only the
    // back-reference is written.
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(response));
      parcel.writeString(response.leadId);
    }
  }

  public int describeContents() {
    return 0;
  }

  public ApplyLoanSaveResponse getParcel() {
    return applyLoanSaveResponse;
  }

  public static final Parcelable.Creator<ApplyLoanSaveResponse$$Parcelable> CREATOR = new Parcelable.Creator<ApplyLoanSaveResponse$$Parcelable>() {
    public ApplyLoanSaveResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ApplyLoanSaveResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ApplyLoanSaveResponse$$Parcelable[] newArray(int size) {
      return new ApplyLoanSaveResponse$$Parcelable[size];
    }
  };

  public static ApplyLoanSaveResponse read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the earlier object and reads no string, matching write, which emits
    // only the identity for a repeat.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building " +
            "Parcelable and deseralization cannot continue.  This error is most" +
            " likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ApplyLoanSaveResponse) identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      // The instance goes into the map before its field is read, then again under the parcel's
      // identity once filled, so later repeats of that identity return this same object.
      ApplyLoanSaveResponse response = new ApplyLoanSaveResponse();
      identityMap.put(key, response);
      response.leadId = parcel.readString();
      identityMap.put(identity, response);
      return response;
    }
  }
}
