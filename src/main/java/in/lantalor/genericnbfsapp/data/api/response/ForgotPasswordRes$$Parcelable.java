/*
 * Moves a ForgotPasswordRes through an Android Parcel as an identity int, followed for a first
 * occurrence by webpay_user, user_name, uuid, otp_status and status, in that order.
 * ForgotPasswordResponse$$Parcelable calls write and read for each list element with its shared
 * IdentityCollection. writeToParcel and CREATOR use a fresh collection.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ForgotPasswordRes$$Parcelable
    implements Parcelable, ParcelWrapper<ForgotPasswordRes> {
  private ForgotPasswordRes forgotPasswordRes;

  public ForgotPasswordRes$$Parcelable(ForgotPasswordRes res) {
    forgotPasswordRes = res;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(forgotPasswordRes, parcel, flags, new IdentityCollection());
  }

  public static void write(ForgotPasswordRes res,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(res);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(res));
      // Each flag is stored as the int 1 or 0; read turns exactly 1 into true and any other int
      // into false.
      parcel.writeInt(res.webpay_user ? 1 : 0);
      parcel.writeString(res.user_name);
      parcel.writeString(res.uuid);
      parcel.writeInt(res.otp_status ? 1 : 0);
      parcel.writeString(res.status);
    }
  }

  public int describeContents() {
    return 0;
  }

  public ForgotPasswordRes getParcel() {
    return forgotPasswordRes;
  }

  public static final Parcelable.Creator<ForgotPasswordRes$$Parcelable> CREATOR = new Parcelable.Creator<ForgotPasswordRes$$Parcelable>() {
    public ForgotPasswordRes$$Parcelable createFromParcel(Parcel parcel) {
      return new ForgotPasswordRes$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public ForgotPasswordRes$$Parcelable[] newArray(int size) {
      return new ForgotPasswordRes$$Parcelable[size];
    }
  };

  public static ForgotPasswordRes read(Parcel parcel,
      IdentityCollection identityMap) {
    // A known identity returns the earlier object and reads no fields, matching write, which emits
    // only the identity for a repeat.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building " +
            "Parcelable and deseralization cannot continue.  This error is most" +
            " likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (ForgotPasswordRes) identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      ForgotPasswordRes res = new ForgotPasswordRes();
      identityMap.put(key, res);
      // These five reads must stay in the same order as the five writes above; moving one string
      // read, for example, would put uuid into user_name.
      res.webpay_user = parcel.readInt() == 1;
      res.user_name = parcel.readString();
      res.uuid = parcel.readString();
      res.otp_status = parcel.readInt() == 1;
      res.status = parcel.readString();
      // The object is recorded under the parcel's identity after all five fields are read, so any
      // later repeat of that identity yields this filled object.
      identityMap.put(identity, res);
      return res;
    }
  }
}
