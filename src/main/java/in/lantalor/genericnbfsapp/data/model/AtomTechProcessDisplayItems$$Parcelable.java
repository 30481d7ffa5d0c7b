/*
 * Wraps an AtomTechProcessDisplayItems so it can travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel each start a fresh IdentityCollection and hand it to the static write
 * and read, which a containing wrapper can call directly with a shared map. The wire layout is one
 * identity int, followed only on first sight of the instance by displayKey and then displayValue.
 * read must consume them in that same order.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AtomTechProcessDisplayItems$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems>
{

  private in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems;

  public AtomTechProcessDisplayItems$$Parcelable(in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$2) {
    this.atomTechProcessDisplayItems = atomTechProcessDisplayItems$$2;
  }

  /**
   * A new IdentityCollection is made for each call, so nothing from an earlier write is shared.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(atomTechProcessDisplayItems, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey gives -1 for an instance not yet in this map. Any other value means the instance was
    // already written, so only that key is emitted as a back-reference.
    int identity = identityMap.getKey(atomTechProcessDisplayItems$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key. The key goes out ahead of the fields
      // so read can store the rebuilt object under the same number.
      parcel.writeInt(identityMap.put(atomTechProcessDisplayItems$$2));
      parcel.writeString(atomTechProcessDisplayItems$$2.displayKey);
      parcel.writeString(atomTechProcessDisplayItems$$2.displayValue);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems getParcel() {
    return atomTechProcessDisplayItems;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems read(Parcel parcel, IdentityCollection identityMap) {
    in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$1;
    int identity = parcel.readInt();
    // A known identity means the object was already rebuilt in this read pass; a key that is still
    // only reserved means its construction has not finished.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      atomTechProcessDisplayItems$$1 = (in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems) identityMap.get(identity);
      return atomTechProcessDisplayItems$$1;
    }
    // The new instance is stored under a reserved key before its strings are read, so a later
    // lookup of that key finds the object rather than a reservation.
    int key0 = identityMap.reserve();
    atomTechProcessDisplayItems$$1 = new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems();
    identityMap.put(key0, atomTechProcessDisplayItems$$1);
    atomTechProcessDisplayItems$$1.displayKey = parcel.readString();
    atomTechProcessDisplayItems$$1.displayValue = parcel.readString();
    identityMap.put(identity, atomTechProcessDisplayItems$$1);
    return atomTechProcessDisplayItems$$1;
  }
}
