/*
 * Wraps a ChangePassword for an Android Parcel. write emits an identity int and then, for an
 * instance not yet in the IdentityCollection, oldPassword, newPassword, confirmPassword and status
 * as strings; read consumes the same sequence. Both static methods take the map from their caller,
 * so a containing wrapper can share one map across nested objects. writeToParcel and
 * createFromParcel each begin with an empty map.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ChangePassword$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.ChangePassword>
{

  private in.lantalor.genericnbfsapp.data.model.ChangePassword changePassword;

  public ChangePassword$$Parcelable(in.lantalor.genericnbfsapp.data.model.ChangePassword changePassword$$2) {
    this.changePassword = changePassword$$2;
  }

  /**
   * Each call passes a new IdentityCollection, so nothing is shared across separate writes.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(changePassword, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.ChangePassword changePassword$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A value other than -1 means this instance was written earlier with the same map, so only its
    // key goes out and the four strings are skipped.
    int identity = identityMap.getKey(changePassword$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The key returned by put comes before the strings; the reader registers the rebuilt object
      // under that number.
      parcel.writeInt(identityMap.put(changePassword$$2));
      parcel.writeString(changePassword$$2.oldPassword);
      parcel.writeString(changePassword$$2.newPassword);
      parcel.writeString(changePassword$$2.confirmPassword);
      parcel.writeString(changePassword$$2.status);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.ChangePassword getParcel() {
    return changePassword;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.ChangePassword$$Parcelable[size];
    }
  };

  /**
   * Returns an object already in identityMap, throws ParcelerRuntimeException, or reads four strings into a new object.
   */
  public static in.lantalor.genericnbfsapp.data.model.ChangePassword read(Parcel parcel, IdentityCollection identityMap) {
    in.lantalor.genericnbfsapp.data.model.ChangePassword changePassword$$1;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A key that is only reserved points at an object still under construction, so it cannot be
      // returned.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      changePassword$$1 = (in.lantalor.genericnbfsapp.data.model.ChangePassword) identityMap.get(identity);
      return changePassword$$1;
    }
    int key0 = identityMap.reserve();
    changePassword$$1 = new in.lantalor.genericnbfsapp.data.model.ChangePassword();
    // The instance is stored under its reserved key before the strings are read, so that key no
    // longer counts as reserved.
    identityMap.put(key0, changePassword$$1);
    changePassword$$1.oldPassword = parcel.readString();
    changePassword$$1.newPassword = parcel.readString();
    changePassword$$1.confirmPassword = parcel.readString();
    changePassword$$1.status = parcel.readString();
    // A second entry under the parcel's identity lets later back-references in this pass resolve
    // to this object.
    identityMap.put(identity, changePassword$$1);
    return changePassword$$1;
  }
}
