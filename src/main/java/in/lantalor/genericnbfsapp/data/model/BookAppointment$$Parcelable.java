/*
 * Wraps a BookAppointment for passing through an Android Parcel. The static write and read share
 * an IdentityCollection, so a repeated instance becomes a single identity int instead of a second
 * copy. A new identity is followed by twelve values in a fixed order: date, address, isGuest,
 * name, mobile, pickUp, time, branch, uuid, email, isPickUpSelected, status. read takes them back
 * in exactly that order, so adding or moving a field means changing both methods together.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookAppointment$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.BookAppointment>
{

  private in.lantalor.genericnbfsapp.data.model.BookAppointment bookAppointment;

  public BookAppointment$$Parcelable(in.lantalor.genericnbfsapp.data.model.BookAppointment bookAppointment$$2) {
    this.bookAppointment = bookAppointment$$2;
  }

  /**
   * Each call starts with a new IdentityCollection.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(bookAppointment, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.BookAppointment bookAppointment$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 from getKey marks an instance not yet written with this map; any other key is written
    // alone as a back-reference.
    int identity = identityMap.getKey(bookAppointment$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(bookAppointment$$2));
      parcel.writeString(bookAppointment$$2.date);
      parcel.writeString(bookAppointment$$2.address);
      // Booleans go out as ints, with true as 1 and false as 0, and read turns only 1 back into
      // true.
      parcel.writeInt(bookAppointment$$2.isGuest? 1 : 0);
      parcel.writeString(bookAppointment$$2.name);
      parcel.writeString(bookAppointment$$2.mobile);
      parcel.writeInt(bookAppointment$$2.pickUp? 1 : 0);
      parcel.writeString(bookAppointment$$2.time);
      parcel.writeString(bookAppointment$$2.branch);
      parcel.writeString(bookAppointment$$2.uuid);
      parcel.writeString(bookAppointment$$2.email);
      parcel.writeInt(bookAppointment$$2.isPickUpSelected? 1 : 0);
      parcel.writeString(bookAppointment$$2.status);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.BookAppointment getParcel() {
    return bookAppointment;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.BookAppointment$$Parcelable[size];
    }
  };

  /**
   * Reads the leading int. Then it either returns an object already in identityMap, throws ParcelerRuntimeException, or
   * reads all twelve fields.
   */
  public static in.lantalor.genericnbfsapp.data.model.BookAppointment read(Parcel parcel, IdentityCollection identityMap) {
    in.lantalor.genericnbfsapp.data.model.BookAppointment bookAppointment$$1;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key belongs to an object whose construction has not finished, so it cannot be
      // handed back and reading stops.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      bookAppointment$$1 = (in.lantalor.genericnbfsapp.data.model.BookAppointment) identityMap.get(identity);
      return bookAppointment$$1;
    }
    // The empty instance is stored under a reserved key before the twelve fields are read. It is
    // stored again under the incoming identity once they are filled.
    int key0 = identityMap.reserve();
    bookAppointment$$1 = new in.lantalor.genericnbfsapp.data.model.BookAppointment();
    identityMap.put(key0, bookAppointment$$1);
    bookAppointment$$1.date = parcel.readString();
    bookAppointment$$1.address = parcel.readString();
    // For example, a written 1 gives isGuest true and a written 0 gives false.
    bookAppointment$$1.isGuest = parcel.readInt() == 1;
    bookAppointment$$1.name = parcel.readString();
    bookAppointment$$1.mobile = parcel.readString();
    bookAppointment$$1.pickUp = parcel.readInt() == 1;
    bookAppointment$$1.time = parcel.readString();
    bookAppointment$$1.branch = parcel.readString();
    bookAppointment$$1.uuid = parcel.readString();
    bookAppointment$$1.email = parcel.readString();
    bookAppointment$$1.isPickUpSelected = parcel.readInt() == 1;
    bookAppointment$$1.status = parcel.readString();
    // Registering under the identity read from the parcel lets a later back-reference with that
    // number in the same pass return this object.
    identityMap.put(identity, bookAppointment$$1);
    return bookAppointment$$1;
  }
}
