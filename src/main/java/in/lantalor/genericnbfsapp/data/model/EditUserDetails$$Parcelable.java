/*
 * Wraps an EditUserDetails for an Android Parcel. Its wire form is an identity int, followed, when
 * the instance is new to the IdentityCollection, by otp, mobile_number, uuid and email as strings.
 * read must take the strings in that same order. Because all four fields are strings, a mismatch
 * would silently assign one field's value to another.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EditUserDetails$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.EditUserDetails>
{

  private in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails;

  public EditUserDetails$$Parcelable(in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$2) {
    this.editUserDetails = editUserDetails$$2;
  }

  /**
   * Each call passes a new IdentityCollection.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(editUserDetails, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an unseen instance; any other key is written alone, so the reader
    // resolves it from its own map.
    int identity = identityMap.getKey(editUserDetails$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns and returns a key for the instance; writing it first lets the reader file the
      // rebuilt object under the same number.
      parcel.writeInt(identityMap.put(editUserDetails$$2));
      parcel.writeString(editUserDetails$$2.otp);
      parcel.writeString(editUserDetails$$2.mobile_number);
      parcel.writeString(editUserDetails$$2.uuid);
      parcel.writeString(editUserDetails$$2.email);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.EditUserDetails getParcel() {
    return editUserDetails;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.EditUserDetails$$Parcelable[size];
    }
  };

  /**
   * Returns an object already in identityMap, throws ParcelerRuntimeException, or reads four strings into a new object.
   */
  public static in.lantalor.genericnbfsapp.data.model.EditUserDetails read(Parcel parcel, IdentityCollection identityMap) {
    in.lantalor.genericnbfsapp.data.model.EditUserDetails editUserDetails$$1;
    int identity = parcel.readInt();
    // A known key belongs either to a finished object, which is returned as is, or to one still
    // reserved, which cannot be handed out.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      editUserDetails$$1 = (in.lantalor.genericnbfsapp.data.model.EditUserDetails) identityMap.get(identity);
      return editUserDetails$$1;
    }
    // The empty instance is placed under a reserved key before the strings are read, so that key
    // is no longer marked reserved while the fields are filled.
    int key0 = identityMap.reserve();
    editUserDetails$$1 = new in.lantalor.genericnbfsapp.data.model.EditUserDetails();
    identityMap.put(key0, editUserDetails$$1);
    editUserDetails$$1.otp = parcel.readString();
    editUserDetails$$1.mobile_number = parcel.readString();
    editUserDetails$$1.uuid = parcel.readString();
    editUserDetails$$1.email = parcel.readString();
    // Filing the object under the identity from the parcel lets a later back-reference in the same
    // pass return it.
    identityMap.put(identity, editUserDetails$$1);
    return editUserDetails$$1;
  }
}
