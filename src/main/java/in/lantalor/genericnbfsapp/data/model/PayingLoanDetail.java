/*
 * Holds one loan's repayment amounts, dates, identifiers and status, and implements Parcelable
 * itself. FromLoan copies the figures from a Loan. FromValidatePaymentResponse builds sparse
 * instances that carry only the loan id, status, message and edit flag. writeToParcel and the
 * Parcel constructor are a matched pair used by CREATOR: they write and read the same 33 values in
 * one fixed order, storing booleans as single bytes.
 */
package in.lantalor.genericnbfsapp.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.lantalor.genericnbfsapp.data.api.response.ValidatePaymentResponse;

import java.util.ArrayList;
import java.util.List;

public final class PayingLoanDetail implements Parcelable {

    public int numOfInstalments;
    public int status;
    public int transMode;

    public long loanAdvanceid;

    public String name;
    public String loanNumber;
    public String loanDate;
    public String paymentStatus;
    public String message;
    public String loanType;
    public String lastInterestDate;
    public String interestComputedDate;
    public String expiryDate;
    public String branchCode;
    public String scheme;

    public long pShortType;

    public double payingAmount;
    public double payablePrinciple;
    public double payableInterest;
    public double payableCharges;
    public double principlePaid;
    public double interestPaid;

    public boolean no_edit;
    public String scheme_id;
    public String trans_type;
    public String unitCode;
    public String pTypeSHortName;
    public long shortLoanNumber;
    /**
     * Starts at 3 for every instance made with the no-arg constructor. FromLoan replaces it with
     * the loan's value, FromValidatePaymentResponse leaves it at 3, and the Parcel constructor
     * overwrites it with the value from the parcel.
     */
    public int paymentMethod = 3;

    public boolean isFromQuickPay;
    public double interestAfterWaiver;

    public int cashbackOfferValue;
    public boolean cashbackApplicability;

    /**
     * Most fields copy one-to-one, but several targets share a source. loanType, scheme and
     * pTypeSHortName all take loan.pTypeSHortName, and branchCode and unitCode both take
     * loan.unitCode. pShortType and shortLoanNumber both take the numeric loan.loanNumber, while
     * loanNumber gets the string from getReadableLoanNumber. status, paymentStatus, message,
     * no_edit and trans_type are not set and keep their defaults of 0, null or false.
     */
    public static PayingLoanDetail FromLoan(Loan loan) {
        PayingLoanDetail payingLoanDetail = new PayingLoanDetail();
        payingLoanDetail.name = loan.printingName;
        payingLoanDetail.loanNumber = loan.getReadableLoanNumber();
        payingLoanDetail.loanAdvanceid = loan.loanAdvanceId;
        payingLoanDetail.payingAmount = loan.payingAmount;
        payingLoanDetail.numOfInstalments = loan.noOfInstallments;
        payingLoanDetail.loanDate = loan.availedOn;
        payingLoanDetail.payablePrinciple = loan.payablePrincipal;
        payingLoanDetail.payableInterest = loan.payableInterest;
        payingLoanDetail.payableCharges = loan.payableCharges;
        payingLoanDetail.principlePaid = loan.principalPaid;
        payingLoanDetail.interestPaid = loan.interestPaid;
        payingLoanDetail.loanType = loan.pTypeSHortName;
        payingLoanDetail.lastInterestDate = loan.interestPaidUpto;
        payingLoanDetail.transMode = loan.transMode;
        payingLoanDetail.interestComputedDate = loan.intComputedDate;
        payingLoanDetail.expiryDate = loan.expiryDate;
        payingLoanDetail.branchCode = loan.unitCode;
        payingLoanDetail.scheme = loan.pTypeSHortName;
        payingLoanDetail.pShortType = loan.loanNumber;
        payingLoanDetail.scheme_id = loan.scheme_id;
        payingLoanDetail.unitCode = loan.unitCode;
        payingLoanDetail.pTypeSHortName = loan.pTypeSHortName;
        payingLoanDetail.shortLoanNumber = loan.loanNumber;
        payingLoanDetail.isFromQuickPay = loan.isQuickPay;
        payingLoanDetail.interestAfterWaiver = loan.interestAfterWaiver;
        payingLoanDetail.cashbackOfferValue = loan.cashbackOfferValue;
        payingLoanDetail.paymentMethod = loan.paymentMethod;
        payingLoanDetail.cashbackApplicability = loan.cashbackApplicability;
        return payingLoanDetail;
    }

    /**
     * Builds one instance per response, in list order, setting only loanAdvanceid, status, message
     * and no_edit. Every other field keeps its default, and paymentMethod stays at 3. An empty
     * list gives an empty result, and a null list throws NullPointerException at the size call.
     */
    public static List<PayingLoanDetail> FromValidatePaymentResponse(List<ValidatePaymentResponse.PaymentResponse> responses) {

        List<PayingLoanDetail> payingLoanDetails = new ArrayList<>(responses.size());
        for (int i = 0; i < responses.size(); i++) {
            ValidatePaymentResponse.PaymentResponse response = responses.get(i);
            PayingLoanDetail payingLoanDetail = new PayingLoanDetail();
            payingLoanDetail.loanAdvanceid = response.loan_advanceid;
            payingLoanDetail.status = response.status;
            payingLoanDetail.message = response.message;
            payingLoanDetail.no_edit = response.no_edit;
            payingLoanDetails.add(payingLoanDetail);
        }
        return payingLoanDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel values carry no field names, so this write order must match the Parcel constructor
     * exactly. The order also differs from PayingLoanDetail$$Parcelable's, so a parcel written
     * here cannot be read by that wrapper's read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numOfInstalments);
        dest.writeInt(this.status);
        dest.writeInt(this.transMode);
        dest.writeLong(this.loanAdvanceid);
        dest.writeString(this.name);
        dest.writeString(this.loanNumber);
        dest.writeString(this.loanDate);
        dest.writeString(this.paymentStatus);
        dest.writeString(this.message);
        dest.writeString(this.loanType);
        dest.writeString(this.lastInterestDate);
        dest.writeString(this.interestComputedDate);
        dest.writeString(this.expiryDate);
        dest.writeString(this.branchCode);
        dest.writeString(this.scheme);
        dest.writeLong(this.pShortType);
        dest.writeDouble(this.payingAmount);
        dest.writeDouble(this.payablePrinciple);
        dest.writeDouble(this.payableInterest);
        dest.writeDouble(this.payableCharges);
        dest.writeDouble(this.principlePaid);
        dest.writeDouble(this.interestPaid);
        // Each boolean takes one byte, 1 for true and 0 for false.
        dest.writeByte(this.no_edit ? (byte) 1 : (byte) 0);
        dest.writeString(this.scheme_id);
        dest.writeString(this.trans_type);
        dest.writeString(this.unitCode);
        dest.writeString(this.pTypeSHortName);
        dest.writeLong(this.shortLoanNumber);
        dest.writeByte(this.isFromQuickPay ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.interestAfterWaiver);
        dest.writeInt(this.cashbackOfferValue);
        dest.writeInt(this.paymentMethod);
        dest.writeByte(this.cashbackApplicability ? (byte) 1 : (byte) 0);
    }

    /**
     * FromLoan, FromValidatePaymentResponse and PayingLoanDetail$$Parcelable.read all start from
     * this empty instance and then assign fields directly.
     */
    public PayingLoanDetail() {
    }

    /**
     * Reads values in the order writeToParcel wrote them. A mismatch would shift every later value
     * onto the wrong field, and a long or double read where an int was written would consume the
     * wrong number of bytes.
     */
    public PayingLoanDetail(Parcel in) {
        this.numOfInstalments = in.readInt();
        this.status = in.readInt();
        this.transMode = in.readInt();
        this.loanAdvanceid = in.readLong();
        this.name = in.readString();
        this.loanNumber = in.readString();
        this.loanDate = in.readString();
        this.paymentStatus = in.readString();
        this.message = in.readString();
        this.loanType = in.readString();
        this.lastInterestDate = in.readString();
        this.interestComputedDate = in.readString();
        this.expiryDate = in.readString();
        this.branchCode = in.readString();
        this.scheme = in.readString();
        this.pShortType = in.readLong();
        this.payingAmount = in.readDouble();
        this.payablePrinciple = in.readDouble();
        this.payableInterest = in.readDouble();
        this.payableCharges = in.readDouble();
        this.principlePaid = in.readDouble();
        this.interestPaid = in.readDouble();
        // Any nonzero byte reads as true.
        this.no_edit = in.readByte() != 0;
        this.scheme_id = in.readString();
        this.trans_type = in.readString();
        this.unitCode = in.readString();
        this.pTypeSHortName = in.readString();
        this.shortLoanNumber = in.readLong();
        this.isFromQuickPay = in.readByte() != 0;
        this.interestAfterWaiver = in.readDouble();
        this.cashbackOfferValue = in.readInt();
        this.paymentMethod = in.readInt();
        this.cashbackApplicability = in.readByte() != 0;
    }


    /**
     * Lets Android rebuild instances through the Parcel constructor; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<PayingLoanDetail> CREATOR = new Parcelable.Creator<PayingLoanDetail>() {
        @Override
        public PayingLoanDetail createFromParcel(Parcel source) {
            return new PayingLoanDetail(source);
        }

        @Override
        public PayingLoanDetail[] newArray(int size) {
            return new PayingLoanDetail[size];
        }
    };
}
