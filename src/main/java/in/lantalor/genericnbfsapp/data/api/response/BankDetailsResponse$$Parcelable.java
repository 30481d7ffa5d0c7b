/*
 * Carries a BankDetailsResponse through an Android Parcel as an identity int, then the bank list,
 * then the two limit strings. The list is written as a count followed by each Banks record through
 * Banks$$Parcelable.write. That call shares this pass's IdentityCollection, so a Banks object
 * listed twice is stored once and read back as one shared instance. read must consume fields in
 * exactly the order write emits them; any reordering shifts every later value.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BankDetailsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<BankDetailsResponse> {
  private BankDetailsResponse bankDetailsResponse;

  public BankDetailsResponse$$Parcelable(BankDetailsResponse response) {
    bankDetailsResponse = response;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(bankDetailsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(BankDetailsResponse response,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(response);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(response));
      // A count of -1 marks a null list and is distinct from 0 for an empty one. For two banks,
      // the parcel holds 2 and then two Banks records, each starting with its own identity int.
      if (response.bank == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(response.bank.size());
        Iterator<Banks>  iterator = response.bank.iterator();
        while (iterator.hasNext()) {
          Banks$$Parcelable.write(iterator.next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(response.minValue);
      parcel.writeString(response.multipleValue);
    }
  }

  public int describeContents() {
    return 0;
  }

  public BankDetailsResponse getParcel() {
    return bankDetailsResponse;
  }

  public static final Parcelable.Creator<BankDetailsResponse$$Parcelable> CREATOR = new Parcelable.Creator<BankDetailsResponse$$Parcelable>() {
    public BankDetailsResponse$$Parcelable createFromParcel(Parcel parcel) {
      return new BankDetailsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public BankDetailsResponse$$Parcelable[] newArray(int size) {
      return new BankDetailsResponse$$Parcelable[size];
    }
  };

  public static BankDetailsResponse read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known identity returns the earlier object without reading the list or limits, since write
    // emitted nothing more for a repeat.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building " +
            "Parcelable and deseralization cannot continue.  This error is most" +
            " likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (BankDetailsResponse) identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      BankDetailsResponse response = new BankDetailsResponse();
      identityMap.put(key, response);
      ArrayList<Banks> bank;
      int count = parcel.readInt();
      // Any negative count restores null, so a list that was null before writing comes back null,
      // while a count of 0 gives an empty ArrayList.
      if (count < 0) {
        bank = null;
      } else {
        bank = new ArrayList<Banks>(count);
        for (int i = 0; i < count; i++) {
          bank.add(Banks$$Parcelable.read(parcel, identityMap));
        }
      }
      response.bank = bank;
      response.minValue = parcel.readString();
      response.multipleValue = parcel.readString();
      // The response is stored under the parcel's identity only after every field is read, so
      // later back-references get the finished object.
      identityMap.put(identity, response);
      return response;
    }
  }
}
