/*
 * Moves a Banks record through an Android Parcel as an identity int, followed by five strings for
 * a first occurrence: detail id, branch name, bank name, account number and IFSC code.
 * BankDetailsResponse$$Parcelable calls write and read directly with its own IdentityCollection,
 * so repeated Banks objects collapse to one. writeToParcel and CREATOR start a fresh collection
 * for a lone record.
 */
package in.lantalor.genericnbfsapp.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Banks$$Parcelable implements Parcelable, ParcelWrapper<Banks> {
  private Banks banks;

  public Banks$$Parcelable(Banks value) {
    banks = value;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(banks, parcel, flags, new IdentityCollection());
  }

  public static void write(Banks banks, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(banks);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(banks));
      // The five writes here and the five reads in read must keep the same order; swapping two
      // lines would, for example, put the bank name into bankBranchName.
      parcel.writeString(banks.customerBankDetId);
      parcel.writeString(banks.bankBranchName);
      parcel.writeString(banks.bankName);
      parcel.writeString(banks.accountNumber);
      parcel.writeString(banks.ifscCode);
    }
  }

  public int describeContents() {
    return 0;
  }

  public Banks getParcel() {
    return banks;
  }

  public static final Parcelable.Creator<Banks$$Parcelable> CREATOR = new Parcelable.Creator<Banks$$Parcelable>() {
    public Banks$$Parcelable createFromParcel(Parcel parcel) {
      return new Banks$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public Banks$$Parcelable[] newArray(int size) {
      return new Banks$$Parcelable[size];
    }
  };

  public static Banks read(Parcel parcel, IdentityCollection identityMap) {
    // An identity already in the map returns the earlier instance without consuming any strings,
    // since write emitted none for a repeat.
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building " +
            "Parcelable and deseralization cannot continue.  This error is most" +
            " likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (Banks) identityMap.get(identity);
      }
    } else {
      int key = identityMap.reserve();
      Banks banks = new Banks();
      identityMap.put(key, banks);
      banks.customerBankDetId = parcel.readString();
      banks.bankBranchName = parcel.readString();
      banks.bankName = parcel.readString();
      banks.accountNumber = parcel.readString();
      banks.ifscCode = parcel.readString();
      // The record is stored under the parcel's identity after all five strings are read, so a
      // later repeat yields this filled object.
      identityMap.put(identity, banks);
      return banks;
    }
  }
}
