package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.ParcelWrapper;
import o.c.d_2;

/**
 * Parcelable wrapper for EditUserDetails. read must take the four strings in the order write gives
 * them.
 */
public class EditUserDetails$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.EditUserDetails>
{

  private in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails;

  /**
   * Keeps the given object by reference.
   */
  public EditUserDetails$$Parcelable(in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$2) {
    this.editUserDetails = editUserDetails$$2;
  }

  /**
   * Each call passes a new a_2.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(editUserDetails, parcel, flags, new a_2());
  }

  /**
   * The identityMap int comes first, then otp, mobile_number, uuid and email.
   */
  public static void write(in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$2, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(editUserDetails$$2);
    // For any result other than -1, only that int is written and the fields are skipped.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.e(editUserDetails$$2));
      parcel.writeString(editUserDetails$$2.otp);
      parcel.writeString(editUserDetails$$2.mobile_number);
      parcel.writeString(editUserDetails$$2.uuid);
      parcel.writeString(editUserDetails$$2.email);
    }
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.EditUserDetails getParcel() {
    return editUserDetails;
  }

  /**
   * Android looks up this field by the name CREATOR.
   */
  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable[size];
    }
  };

  /**
   * Returns an object already in identityMap, throws d_2, or reads four strings into a new object.
   */
  public static in.lantalor.genericnbfsapp.data.model.EditUserDetails read(Parcel parcel, a_2 identityMap) {
    in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$1;
    int identity = parcel.readInt();
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      editUserDetails$$1 = (in.lantalor.genericnbfsapp.data.model.EditUserDetails) identityMap.b(identity);
      return editUserDetails$$1;
    }
    // The object is stored under key0 before the fields are read and under identity after them.
    int key0 = identityMap.g();
    editUserDetails$$1 = new in.lantalor.genericnbfsapp.data.model.EditUserDetails();
    identityMap.f(key0, editUserDetails$$1);
    editUserDetails$$1.otp = parcel.readString();
    editUserDetails$$1.mobile_number = parcel.readString();
    editUserDetails$$1.uuid = parcel.readString();
    editUserDetails$$1.email = parcel.readString();
    identityMap.f(identity, editUserDetails$$1);
    return editUserDetails$$1;
  }
}
