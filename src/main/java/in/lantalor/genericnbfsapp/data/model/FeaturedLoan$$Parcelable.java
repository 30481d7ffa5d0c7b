/*
 * Wraps a FeaturedLoan for an Android Parcel, including its FeaturedLoanDetail list, whose
 * elements FeaturedLoanDetail$$Parcelable writes and reads with the same IdentityCollection. After
 * the identity int the wire order is benefits, image, url_text, url_link, thumb, loanDetails,
 * description, id, title. A list is a count followed by that many elements, or -1 alone for null.
 * The Integer id is -1 alone for null, or 1 followed by the value. read mirrors this order
 * exactly.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FeaturedLoan$$Parcelable
  implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.FeaturedLoan>
{

  private in.lantalor.genericnbfsapp.data.model.FeaturedLoan featuredLoan;

  public FeaturedLoan$$Parcelable(in.lantalor.genericnbfsapp.data.model.FeaturedLoan featuredLoan$$2) {
    this.featuredLoan = featuredLoan$$2;
  }

  /**
   * Each call uses a new IdentityCollection. The same map is also passed into the nested FeaturedLoanDetail
   * writes.
   */
  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(featuredLoan, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.FeaturedLoan featuredLoan$$2, Parcel parcel, int flags, IdentityCollection identityMap) {
    // -1 means the loan is new to this map; any other key is written alone as a back-reference and
    // none of the fields follow.
    int identity = identityMap.getKey(featuredLoan$$2);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(featuredLoan$$2));
      if (featuredLoan$$2.benefits == null) {
        // -1 stands for a null list, as opposed to 0 for an empty one; read turns a negative count
        // back into null.
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(featuredLoan$$2.benefits.size());
        Iterator<String> iterator0 = featuredLoan$$2.benefits.iterator();
        while (iterator0 .hasNext()) {
          parcel.writeString(iterator0 .next());
        }
      }
      parcel.writeString(featuredLoan$$2.image);
      parcel.writeString(featuredLoan$$2.url_text);
      parcel.writeString(featuredLoan$$2.url_link);
      parcel.writeString(featuredLoan$$2.thumb);
      if (featuredLoan$$2.loanDetails == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(featuredLoan$$2.loanDetails.size());
        Iterator<in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail> iterator1 = featuredLoan$$2.loanDetails.iterator();
        while (iterator1 .hasNext()) {
          // Each detail uses the shared map, so a detail instance that appears twice in the list
          // is written once and then referenced by key.
          FeaturedLoanDetail$$Parcelable.write(iterator1 .next(), parcel, flags, identityMap);
        }
      }
      parcel.writeString(featuredLoan$$2.description);
      if (featuredLoan$$2.id == null) {
        parcel.writeInt(-1);
      } else {
        // A flag of 1 comes before a non-null id: for id 7 the parcel holds 1 then 7, while a null
        // id is just -1.
        parcel.writeInt(1);
        parcel.writeInt(featuredLoan$$2.id);
      }
      parcel.writeString(featuredLoan$$2.title);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.FeaturedLoan getParcel() {
    return featuredLoan;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable> CREATOR = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable>()
  {
    @Override
    public in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable createFromParcel(Parcel parcel) {
      return new in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.FeaturedLoan$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.FeaturedLoan read(Parcel parcel, IdentityCollection identityMap) {
    in.lantalor.genericnbfsapp.data.model.FeaturedLoan featuredLoan$$1;
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      featuredLoan$$1 = (in.lantalor.genericnbfsapp.data.model.FeaturedLoan) identityMap.get(identity);
      return featuredLoan$$1;
    }
    int key0 = identityMap.reserve();
    featuredLoan$$1 = new in.lantalor.genericnbfsapp.data.model.FeaturedLoan();
    identityMap.put(key0, featuredLoan$$1);
    List<String> list0;
    // A negative count restores null. Otherwise an ArrayList of that capacity receives count0
    // strings, so a count of 2 followed by "a" and "b" gives [a, b].
    int count0 = parcel.readInt();
    if (count0 < 0) {
      list0 = null;
    } else {
      list0 = new ArrayList<String>(count0);
      for (int i0 = 0; i0 < count0; i0++) {
        list0.add(parcel.readString());
      }
    }
    featuredLoan$$1.benefits = list0;
    featuredLoan$$1.image = parcel.readString();
    featuredLoan$$1.url_text = parcel.readString();
    featuredLoan$$1.url_link = parcel.readString();
    featuredLoan$$1.thumb = parcel.readString();
    List<in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail> list1;
    int count1 = parcel.readInt();
    if (count1 < 0) {
      list1 = null;
    } else {
      list1 = new ArrayList<in.lantalor.genericnbfsapp.data.model.FeaturedLoanDetail>(count1);
      for (int i1 = 0; i1 < count1; i1++) {
        // Reads with the same map, so a detail already rebuilt in this pass comes back as the same
        // instance.
        list1.add(FeaturedLoanDetail$$Parcelable.read(parcel, identityMap));
      }
    }
    featuredLoan$$1.loanDetails = list1;
    featuredLoan$$1.description = parcel.readString();
    // The first readInt is the null flag, and a second readInt is taken as the id only when the
    // flag is not negative. A flag of -1 consumes one int and a flag of 1 consumes two.
    featuredLoan$$1.id = parcel.readInt() < 0 ? null : parcel.readInt();
    featuredLoan$$1.title = parcel.readString();
    identityMap.put(identity, featuredLoan$$1);
    return featuredLoan$$1;
  }
}
