package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import o.c.a_2;
import o.c.ParcelWrapper;
import o.c.d_2;

/**
 * Parcelable wrapper for AtomTechProcessDisplayItems. read must take values in exactly the order
 * write puts them.
 */
public class AtomTechProcessDisplayItems$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems>
{

  private in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems;

  /**
   * The wrapped object is kept by reference and returned as is by getParcel.
   */
  public AtomTechProcessDisplayItems$$Parcelable(in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$2) {
    this.atomTechProcessDisplayItems = atomTechProcessDisplayItems$$2;
  }

  /**
   * A new a_2 is made for each call, so nothing from an earlier write is shared.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(atomTechProcessDisplayItems, parcel, flags, new a_2());
  }

  /**
   * Writes an int from identityMap first, then displayKey and displayValue.
   */
  public static void write(in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$2, Parcel parcel, int flags, a_2 identityMap) {
    int identity = identityMap.c(atomTechProcessDisplayItems$$2);
    // For any result other than -1, only that int is written and the fields are skipped.
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // This int goes before the fields, and read takes it as its first value.
      parcel.writeInt(identityMap.e(atomTechProcessDisplayItems$$2));
      parcel.writeString(atomTechProcessDisplayItems$$2.displayKey);
      parcel.writeString(atomTechProcessDisplayItems$$2.displayValue);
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
  public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems getParcel() {
    return atomTechProcessDisplayItems;
  }

  /**
   * Android finds this field by its name, CREATOR, so it must stay public static final.
   */
  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable(read(parcel, new a_2()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems$$Parcelable[size];
    }
  };

  /**
   * Reads the int written first by write and either returns an object already in identityMap or
   * builds a new one.
   */
  public static in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems read(Parcel parcel, a_2 identityMap) {
    in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems atomTechProcessDisplayItems$$1;
    int identity = parcel.readInt();
    // On this path no field data is read from the parcel.
    if (identityMap.a(identity)) {
      if (identityMap.d(identity)) {
        throw new d_2("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      atomTechProcessDisplayItems$$1 = (in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems) identityMap.b(identity);
      return atomTechProcessDisplayItems$$1;
    }
    // The new object is stored under key0 before its fields are read and under identity
    // afterwards.
    int key0 = identityMap.g();
    atomTechProcessDisplayItems$$1 = new in.lantalor.genericnbfsapp.data.model.AtomTechProcessDisplayItems();
    identityMap.f(key0, atomTechProcessDisplayItems$$1);
    // A null string written by write comes back as null.
    atomTechProcessDisplayItems$$1.displayKey = parcel.readString();
    atomTechProcessDisplayItems$$1.displayValue = parcel.readString();
    identityMap.f(identity, atomTechProcessDisplayItems$$1);
    return atomTechProcessDisplayItems$$1;
  }
}
