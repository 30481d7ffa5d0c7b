/*
 * Wraps a MVisaCardsResponse for an Android Parcel, copying card_no, card_typeid and
 * card_identifier as three strings after an int key. The static write and read hold the layout and
 * take an IdentityCollection from the caller, so other Parceler code can embed this record with a
 * shared map. An instance already in that map is written as its key alone.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MVisaCardsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse>
{

  /**
   * The wrapped object; getParcel returns this same reference.
   */
  private in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse mVisaCardsResponse$$0;

  public MVisaCardsResponse$$Parcelable(in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse mVisaCardsResponse$$2) {
    mVisaCardsResponse$$0 = mVisaCardsResponse$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$1, int flags) {
    // A fresh IdentityCollection is used per top-level write, and createFromParcel likewise uses a fresh one per
    // read.
    write(mVisaCardsResponse$$0, parcel$$1, flags, new IdentityCollection());
  }

  /**
   * For a first visit this writes the key from IdentityCollection.put, then the strings in the
   * order card_no, card_typeid, card_identifier, which differs from the model's declaration order.
   * read relies on this order.
   */
  public static void write(in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse mVisaCardsResponse$$2, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(mVisaCardsResponse$$2);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(mVisaCardsResponse$$2));
      parcel$$3.writeString(mVisaCardsResponse$$2.card_no);
      parcel$$3.writeString(mVisaCardsResponse$$2.card_typeid);
      parcel$$3.writeString(mVisaCardsResponse$$2.card_identifier);
    }
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors are in the parcel.
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse getParcel() {
    return mVisaCardsResponse$$0;
  }

  /**
   * Android rebuilds the wrapper through this field, found by the name CREATOR; newArray only
   * allocates.
   */
  public static final Parcelable.Creator<MVisaCardsResponse$$Parcelable> CREATOR = new Parcelable.Creator<MVisaCardsResponse$$Parcelable>() {

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse$$Parcelable[size];
    }

  };

  /**
   * A mapped key returns the stored instance, or throws ParcelerRuntimeException if that key is
   * only reserved. A new key builds a fresh object from the next three strings.
   */
  public static in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse) identityMap$$1.get(identity$$1);
    } else {
      int identity$$2 = identityMap$$1.reserve();
      in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse mVisaCardsResponse$$1 = new in.lantalor.genericnbfsapp.data.api.response.MVisaCardsResponse();
      // The instance is mapped under a reserved key before reading and under the parcel's key
      // afterward, so later back-references resolve to it.
      identityMap$$1.put(identity$$2, mVisaCardsResponse$$1);
      mVisaCardsResponse$$1.card_no = parcel$$6.readString();
      mVisaCardsResponse$$1.card_typeid = parcel$$6.readString();
      mVisaCardsResponse$$1.card_identifier = parcel$$6.readString();
      identityMap$$1.put(identity$$1, mVisaCardsResponse$$1);
      return mVisaCardsResponse$$1;
    }
  }

}
