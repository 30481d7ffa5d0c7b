/*
 * Copies a PayingLoanDetail into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection to track instances by key. Android calls writeToParcel and
 * CREATOR.createFromParcel, and each starts a fresh IdentityCollection before handing off to the
 * static write and read. Those two methods are public, so a caller can pass a collection it shares
 * across several objects. write emits an identity key and then a fixed sequence of 33 field
 * values, and read must consume exactly that sequence. This layout and its boolean encoding differ
 * from PayingLoanDetail's own writeToParcel, so each format can only be read back by its matching
 * reader.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PayingLoanDetail$$Parcelable
    implements Parcelable, ParcelWrapper<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail>
{

  /**
   * The wrapped instance: writeToParcel serializes it and getParcel returns this same reference.
   */
  private in.lantalor.genericnbfsapp.data.model.PayingLoanDetail payingLoanDetail;

  public PayingLoanDetail$$Parcelable(in.lantalor.genericnbfsapp.data.model.PayingLoanDetail detail) {
    payingLoanDetail = detail;
  }

  @Override
  public int describeContents() {
    // Only strings and primitives are written, with no file descriptors, so no content flags are
    // reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Each top-level write starts a new IdentityCollection, so identities reach only across objects written in
    // this one call.
    write(payingLoanDetail, parcel, flags, new IdentityCollection());
  }

  public static void write(in.lantalor.genericnbfsapp.data.model.PayingLoanDetail detail,
      Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 when this instance has not yet been written with this collection; any
    // other value is the key it was given earlier.
    int identity = identityMap.getKey(detail);
    if (identity != -1) {   //Write the "pointer" and exit
      parcel.writeInt(identity);
    } else {
      // put registers the instance and returns its new key. The key is written ahead of the fields
      // so the reader can file the rebuilt object under the same number.
      parcel.writeInt(identityMap.put(detail));
      // This field order is the wire format, and read takes the same 33 values in the same
      // sequence. Adding, removing or reordering a field must be done in both methods, or every
      // later value lands on the wrong field.
      parcel.writeString(detail.loanType);
      parcel.writeString(detail.scheme);
      // Booleans travel as an int, 1 for true and 0 for false.
      parcel.writeInt(detail.no_edit ? 1 : 0);
      parcel.writeInt(detail.isFromQuickPay ? 1 : 0);
      parcel.writeDouble(detail.interestAfterWaiver);
      parcel.writeDouble(detail.payablePrinciple);
      parcel.writeString(detail.expiryDate);
      parcel.writeString(detail.lastInterestDate);
      parcel.writeString(detail.scheme_id);
      parcel.writeString(detail.unitCode);
      parcel.writeInt(detail.transMode);
      parcel.writeDouble(detail.payingAmount);
      parcel.writeInt(detail.numOfInstalments);
      parcel.writeInt(detail.cashbackOfferValue);
      parcel.writeLong(detail.shortLoanNumber);
      parcel.writeString(detail.paymentStatus);
      parcel.writeDouble(detail.interestPaid);
      parcel.writeString(detail.trans_type);
      parcel.writeDouble(detail.payableInterest);
      parcel.writeString(detail.message);
      parcel.writeString(detail.branchCode);
      parcel.writeString(detail.pTypeSHortName);
      parcel.writeString(detail.interestComputedDate);
      parcel.writeLong(detail.pShortType);
      parcel.writeInt(detail.cashbackApplicability ? 1 : 0);
      parcel.writeLong(detail.loanAdvanceid);
      parcel.writeString(detail.name);
      parcel.writeDouble(detail.payableCharges);
      parcel.writeString(detail.loanDate);
      parcel.writeInt(detail.paymentMethod);
      parcel.writeString(detail.loanNumber);
      parcel.writeInt(detail.status);
      parcel.writeDouble(detail.principlePaid);
    }
  }

  @Override
  public in.lantalor.genericnbfsapp.data.model.PayingLoanDetail getParcel() {
    return payingLoanDetail;
  }

  public static final Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable> CREATOR
      = new Parcelable.Creator<in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable>() {
    @Override
    public in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable createFromParcel(
        Parcel parcel) {
      // Uses a fresh IdentityCollection per parcel, like the fresh one used by writeToParcel.
      return new in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable[] newArray(int size) {
      return new in.lantalor.genericnbfsapp.data.model.PayingLoanDetail$$Parcelable[size];
    }
  };

  public static in.lantalor.genericnbfsapp.data.model.PayingLoanDetail read(Parcel parcel,
      IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // An identity seen before refers to an instance that was already read
    if (identityMap.containsKey(identity)) {
      // A key that is known but only reserved belongs to an object still being built that is
      // referenced again, so read stops with an exception instead of returning a half-filled
      // instance.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (in.lantalor.genericnbfsapp.data.model.PayingLoanDetail) identityMap.get(identity);
    }
    // The empty instance is stored under a reservation before any field is read, which is the step
    // the reserved check above relies on.
    int reservation = identityMap.reserve();
    in.lantalor.genericnbfsapp.data.model.PayingLoanDetail detail = new in.lantalor.genericnbfsapp.data.model.PayingLoanDetail();
    identityMap.put(reservation, detail);
    detail.loanType = parcel.readString();
    detail.scheme = parcel.readString();
    // Any int other than 1 reads as false, which matches the 1/0 that write produces.
    detail.no_edit = parcel.readInt() == 1;
    detail.isFromQuickPay = parcel.readInt() == 1;
    detail.interestAfterWaiver = parcel.readDouble();
    detail.payablePrinciple = parcel.readDouble();
    detail.expiryDate = parcel.readString();
    detail.lastInterestDate = parcel.readString();
    detail.scheme_id = parcel.readString();
    detail.unitCode = parcel.readString();
    detail.transMode = parcel.readInt();
    detail.payingAmount = parcel.readDouble();
    detail.numOfInstalments = parcel.readInt();
    detail.cashbackOfferValue = parcel.readInt();
    detail.shortLoanNumber = parcel.readLong();
    detail.paymentStatus = parcel.readString();
    detail.interestPaid = parcel.readDouble();
    detail.trans_type = parcel.readString();
    detail.payableInterest = parcel.readDouble();
    detail.message = parcel.readString();
    detail.branchCode = parcel.readString();
    detail.pTypeSHortName = parcel.readString();
    detail.interestComputedDate = parcel.readString();
    detail.pShortType = parcel.readLong();
    detail.cashbackApplicability = parcel.readInt() == 1;
    detail.loanAdvanceid = parcel.readLong();
    detail.name = parcel.readString();
    detail.payableCharges = parcel.readDouble();
    detail.loanDate = parcel.readString();
    detail.paymentMethod = parcel.readInt();
    detail.loanNumber = parcel.readString();
    detail.status = parcel.readInt();
    detail.principlePaid = parcel.readDouble();
    // Files the finished instance under the key read at the start, so a later pointer with that
    // key in the same parcel returns this object.
    identityMap.put(identity, detail);
    return detail;
  }
}
