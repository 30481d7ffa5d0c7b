/*
 * Lets a Loan travel through an Android Parcel by wrapping it and streaming its fields in a fixed
 * order. writeToParcel and the CREATOR each start a fresh IdentityCollection and hand off to the
 * static write and read methods, which other wrappers can also call with a shared collection.
 * write puts an identity id before the fields, and read uses that id to return an instance it has
 * already built instead of a copy. The loan history goes through LoansHistory$$Parcelable with the
 * same identity collection, so an object referenced twice is rebuilt as one instance.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Loan$$Parcelable implements Parcelable, ParcelWrapper<Loan> {

    /**
     * Android uses this to rebuild the wrapper. Each unparcel starts with an empty identity
     * collection, so ids only mean something within one parcel.
     */
    public static final Parcelable.Creator<Loan$$Parcelable> CREATOR = new Creator<Loan$$Parcelable>() {
        public Loan$$Parcelable createFromParcel(Parcel parcel) {
            return new Loan$$Parcelable(Loan$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Loan$$Parcelable[] newArray(int size) {
            return new Loan$$Parcelable[size];
        }
    };
    /**
     * The wrapped loan. The constructor sets it once and getParcel returns it unchanged.
     */
    private Loan loan$$0;

    public Loan$$Parcelable(Loan loan$$2) {
        this.loan$$0 = loan$$2;
    }

    /**
     * Rebuilds a Loan from the parcel position that write filled. The leading int is an identity
     * id. If that id is already known, the stored instance is returned and nothing more is read,
     * because write emitted only the id for a repeated object. If the id is reserved, the loan is
     * still being built further up, and this method treats that as an unrecoverable loop.
     */
    public static Loan read(Parcel parcel, IdentityCollection identityMap) {
        int _id = parcel.readInt();
        if (identityMap.containsKey(_id)) {
            if (identityMap.isReserved(_id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Loan) identityMap.get(_id);
            }
        } else {
            // The new Loan is registered under a reserved slot before any field is read. A nested
            // history entry that points back to this loan then resolves to this same instance
            // instead of recursing.
            int reservedId = identityMap.reserve();
            Loan loan = new Loan();
            identityMap.put(reservedId, loan);
            // Fields must be read in exactly the order write emits them. The parcel carries no
            // names, so one swapped or missing read shifts every later value into the wrong field.
            loan.tenureDate = parcel.readString();
            loan.cashPmtAllowed = parcel.readString();
            loan.collateralLoanadvanceid = parcel.readString();
            // Starts true and is cleared below unless the cashback flag int equals 1, so the
            // result is the same as readInt() == 1 for the other booleans.
            boolean isCashbackApplicable = true;
            // Booleans travel as ints: 1 for true, 0 for false.
            loan.isRenewAvailable = parcel.readInt() == 1;
            loan.totalTenure = parcel.readString();
            loan.availedOn = parcel.readString();
            loan.interestAfterWaiver = parcel.readDouble();
            loan.loanTakenFrom = parcel.readString();
            loan.emiAmount = parcel.readDouble();
            loan.loanAdvanceId = parcel.readLong();
            loan.scheme_id = parcel.readString();
            loan.unitCode = parcel.readString();
            loan.card_typeid = parcel.readString();
            loan.payingAmount = parcel.readDouble();
            loan.isCollateralParentChild = parcel.readString();
            loan.isSecondaryCustomer = parcel.readInt() == 1;
            loan.payablePrincipal = parcel.readDouble();
            loan.cashbackOfferValue = parcel.readInt();
            loan.org_unitid = parcel.readString();
            loan.interestPaidUpto = parcel.readString();
            loan.customerName = parcel.readString();
            loan.isServiceCalled = parcel.readInt() == 1;
            loan.payableCharges = parcel.readDouble();
            loan.name = parcel.readString();
            loan.timePeriod = parcel.readString();
            loan.interestWaiverApplicability = parcel.readInt();
            loan.paymentMethod = parcel.readInt();
            loan.loanTenure = parcel.readInt();
            loan.adapterPosition = parcel.readInt();
            loan.isPanVerified = parcel.readInt() == 1;
            loan.hasSummary = parcel.readInt() == 1;
            loan.odgBalanceAmount = parcel.readDouble();
            loan.schemeId = parcel.readString();
            loan.payableAmount = parcel.readDouble();
            loan.expiryDate = parcel.readString();
            loan.base64image = parcel.readString();
            loan.topup_available = parcel.readString();
            loan.loanTakenOn = parcel.readString();
            loan.printingName = parcel.readString();
            loan.isTopUpAvailable = parcel.readInt() == 1;
            loan.intComputedDate = parcel.readString();
            loan.transMode = parcel.readInt();
            loan.customerId = parcel.readString();
            loan.interestPaid = parcel.readDouble();
            loan.isPaying = parcel.readInt() == 1;
            loan.isQuickPay = parcel.readInt() == 1;
            loan.noOfInstallments = parcel.readInt();
            loan.deductAmount = parcel.readDouble();
            loan.payableInterest = parcel.readDouble();
            loan.loanAmount = parcel.readDouble();
            loan.principalPaid = parcel.readDouble();
            loan.nextEMIDate = parcel.readString();
            loan.pTypeSHortName = parcel.readString();
            loan.periodType = parcel.readString();
            loan.SEPERATOR = parcel.readString();
            if (parcel.readInt() != 1) {
                isCashbackApplicable = false;
            }
            loan.cashbackApplicability = isCashbackApplicable;
            loan.onlineCashbackApplicable = parcel.readInt();
            loan.odgMinInterest = parcel.readDouble();
            loan.loanNumber = parcel.readLong();
            // The BigDecimal collateral is carried as a Java Serializable, not as a primitive.
            loan.collateral = (BigDecimal) parcel.readSerializable();
            // A size of -1 marks a null history list and 0 marks an empty one. For example, a size
            // of 2 reads two LoansHistory entries through their own wrapper, which shares this
            // identity map.
            int historySize = parcel.readInt();
            ArrayList<LoansHistory> arrayList = historySize < 0 ? null : new ArrayList<LoansHistory>(historySize);
            for (int index = 0; index < historySize; index++) {
                arrayList.add(LoansHistory$$Parcelable.read(parcel, identityMap));
            }
            loan.loanHistory = arrayList;
            // Maps the id written by write to the finished loan, so any later reference with that
            // id in the same parcel returns it.
            identityMap.put(_id, loan);
            return loan;
        }
    }

    /**
     * Writes the loan's identity id, then its fields. If identityMap already holds this object,
     * only its id is written, and read recognises it. Otherwise put assigns a new id.
     */
    public static void write(Loan loan$$1, Parcel parcel, int parcelableFlags, IdentityCollection identityMap) {
        // getKey returns -1 for an object that has not yet been written into this parcel.
        int _id = identityMap.getKey(loan$$1);
        if (_id != -1) {
            parcel.writeInt(_id);
            return;
        }
        parcel.writeInt(identityMap.put(loan$$1));
        // The order below is the contract with read. Adding a Loan field means inserting it at the
        // same position in both methods.
        parcel.writeString(loan$$1.tenureDate);
        parcel.writeString(loan$$1.cashPmtAllowed);
        parcel.writeString(loan$$1.collateralLoanadvanceid);
        parcel.writeInt(loan$$1.isRenewAvailable ? 1 : 0);
        parcel.writeString(loan$$1.totalTenure);
        parcel.writeString(loan$$1.availedOn);
        parcel.writeDouble(loan$$1.interestAfterWaiver);
        parcel.writeString(loan$$1.loanTakenFrom);
        parcel.writeDouble(loan$$1.emiAmount);
        parcel.writeLong(loan$$1.loanAdvanceId);
        parcel.writeString(loan$$1.scheme_id);
        parcel.writeString(loan$$1.unitCode);
        parcel.writeString(loan$$1.card_typeid);
        parcel.writeDouble(loan$$1.payingAmount);
        parcel.writeString(loan$$1.isCollateralParentChild);
        parcel.writeInt(loan$$1.isSecondaryCustomer ? 1 : 0);
        parcel.writeDouble(loan$$1.payablePrincipal);
        parcel.writeInt(loan$$1.cashbackOfferValue);
        parcel.writeString(loan$$1.org_unitid);
        parcel.writeString(loan$$1.interestPaidUpto);
        parcel.writeString(loan$$1.customerName);
        parcel.writeInt(loan$$1.isServiceCalled ? 1 : 0);
        parcel.writeDouble(loan$$1.payableCharges);
        parcel.writeString(loan$$1.name);
        parcel.writeString(loan$$1.timePeriod);
        parcel.writeInt(loan$$1.interestWaiverApplicability);
        parcel.writeInt(loan$$1.paymentMethod);
        parcel.writeInt(loan$$1.loanTenure);
        parcel.writeInt(loan$$1.adapterPosition);
        parcel.writeInt(loan$$1.isPanVerified ? 1 : 0);
        parcel.writeInt(loan$$1.hasSummary ? 1 : 0);
        parcel.writeDouble(loan$$1.odgBalanceAmount);
        parcel.writeString(loan$$1.schemeId);
        parcel.writeDouble(loan$$1.payableAmount);
        parcel.writeString(loan$$1.expiryDate);
        parcel.writeString(loan$$1.base64image);
        parcel.writeString(loan$$1.topup_available);
        parcel.writeString(loan$$1.loanTakenOn);
        parcel.writeString(loan$$1.printingName);
        parcel.writeInt(loan$$1.isTopUpAvailable ? 1 : 0);
        parcel.writeString(loan$$1.intComputedDate);
        parcel.writeInt(loan$$1.transMode);
        parcel.writeString(loan$$1.customerId);
        parcel.writeDouble(loan$$1.interestPaid);
        parcel.writeInt(loan$$1.isPaying ? 1 : 0);
        parcel.writeInt(loan$$1.isQuickPay ? 1 : 0);
        parcel.writeInt(loan$$1.noOfInstallments);
        parcel.writeDouble(loan$$1.deductAmount);
        parcel.writeDouble(loan$$1.payableInterest);
        parcel.writeDouble(loan$$1.loanAmount);
        parcel.writeDouble(loan$$1.principalPaid);
        parcel.writeString(loan$$1.nextEMIDate);
        parcel.writeString(loan$$1.pTypeSHortName);
        parcel.writeString(loan$$1.periodType);
        parcel.writeString(loan$$1.SEPERATOR);
        parcel.writeInt(loan$$1.cashbackApplicability ? 1 : 0);
        parcel.writeInt(loan$$1.onlineCashbackApplicable);
        parcel.writeDouble(loan$$1.odgMinInterest);
        parcel.writeLong(loan$$1.loanNumber);
        parcel.writeSerializable(loan$$1.collateral);
        // A null history is written as -1 and ends the record. The list is the last item, so the
        // early return skips nothing else.
        if (loan$$1.loanHistory == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(loan$$1.loanHistory.size());
        for (LoansHistory loanshistory : loan$$1.loanHistory) {
            // Each entry is written with the shared identity map, so an entry already written
            // earlier goes out as its id only.
            LoansHistory$$Parcelable.write(loanshistory, parcel, parcelableFlags, identityMap);
        }
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Uses a new identity collection for each call, so identity sharing holds within this one loan
     * and its history.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.loan$$0, parcel, flags, new IdentityCollection());
    }

    public Loan getParcel() {
        return this.loan$$0;
    }
}
