/*
 * Moves a ForgotPasswordResponse through an Android Parcel as an identity int, then webpay_user,
 * the forgotPasswordRes list, user_name, uuid, otp_status and status. The list is a count followed
 * by each element through ForgotPasswordRes$$Parcelable, sharing this pass's IdentityCollection.
 * An element repeated in the list is therefore written once and read back as one shared object.
 * read mirrors write field for field; the list sits between the first flag and user_name, so
 * moving it on one side alone misreads every later value.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ForgotPasswordResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ForgotPasswordResponse> {
  private ForgotPasswordResponse forgotPasswordResponse;

  public ForgotPasswordResponse$$Parcelable(ForgotPasswordResponse response) {
    forgotPasswordResponse = response;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(forgotPasswordResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(ForgotPasswordResponse response,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(response));
      parcel.writeInt(response.webpay_user ? 1 : 0);
      // A count of -1 marks a null list and differs from 0 for an empty one. With three elements,
      // the parcel holds 3 and then three element records, each starting with its own identity
      // int.
      if (response.forgotPasswordRes == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(response.forgotPasswordRes.size());
        Iterator<ForgotPasswordRes>  iterator = response.forgotPasswordRes.iterator();
        while (iterator.hasNext()) {
          ForgotPasswordRes$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(response.user_name);
      parcel.writeString(response.uuid);
      parcel.writeInt(response.otp_status ? 1 : 0);
      parcel.writeString(response.status);
    }
  }

  public int describeContents() {
    return 0;
  }

  public ForgotPasswordResponse getParcel() {
    return forgotPasswordResponse;
  }

  public static final Parcelable.Creator<ForgotPasswordResponse$$Parcelable> CREATOR = new Parcelable.Creator<ForgotPasswordResponse$$Parcelable>() {
    public ForgotPasswordResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new ForgotPasswordResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ForgotPasswordResponse$$Parcelable[] newArray(int size) {
      return new ForgotPasswordResponse$$Parcelable[size];
    }
  };

  public static ForgotPasswordResponse read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the earlier object without reading the flag, list or strings, since
    // write emitted only the identity for a repeat.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building " +
            "Parcelable and deseralization cannot continue.  This error is most" +
            " likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ForgotPasswordResponse) identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      ForgotPasswordResponse response = new ForgotPasswordResponse();
      identityMap.put(key, response);
      response.webpay_user = parcel.readInt() == 1;
      ArrayList<ForgotPasswordRes> forgotPasswordRes;
      int count = parcel.readInt();
      // A negative count restores null, and 0 yields an empty ArrayList, so both null and empty
      // survive the round trip.
      if (count < 0) {
        forgotPasswordRes = null;
      } else {
        forgotPasswordRes = new ArrayList<ForgotPasswordRes>(count);
        for (int i = 0; i < count; i++) {
          forgotPasswordRes.add(ForgotPasswordRes$$Parcelable.read(parcel, identityMap));
        }
      }
      response.forgotPasswordRes = forgotPasswordRes;
      response.user_name = parcel.readString();
      response.uuid = parcel.readString();
      response.otp_status = parcel.readInt() == 1;
      response.status = parcel.readString();
      // The response is stored under the parcel's identity last, after the nested list and the
      // remaining fields are read, so later repeats get the complete object.
      identityMap.put(identity, response);
      return response;
    }
  }
}
