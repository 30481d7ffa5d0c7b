/*
 * Builds the payment-validation request from a list of loans being paid, with one Payment entry
 * per loan in the same order. GetRequestFromLoanList copies each loan's amounts, dates and
 * identifiers. For each loan it also decides whether cashback or an interest waiver applies. While
 * it does this, it adds to three running totals held in static fields. Those totals are reset at
 * the start of each call, so callers read them after the call, and they hold only the figures of
 * the most recent call.
 */
package in.lantalor.genericnbfsapp.data.api.request;

import in.lantalor.genericnbfsapp.data.model.PayingLoanDetail;

import java.util.ArrayList;
import java.util.List;

public class ValidatePaymentRequest {

    public static class Payment {
        /**
         * Every Payment starts with transaction type "2", and GetRequestFromLoanList never changes
         * it.
         */
        public String trans_type="2";
        public int trans_mode;
        public double interest_paid, principle_paid, paying_amount, charges,
                payable_principle;
        public double payable_interest;
        public String loan_date,expiry_date,int_computed_date;
        public long loan_advanceid,ptype_code;
        public String loan_number, loan_type, last_interest_date, scheme_id;
        /**
         * interest_waiver_applicability is written only as 0 or 1 and works as a flag beside the
         * boolean cashback_applicability; the builder never sets both on one payment.
         */
        public int num_of_instalments, interest_waiver_applicability;
        public String uuid;
        public String branch_code,scheme;
        public boolean cashback_applicability;
    }

    public String uuid;

    public List<Payment> payments;

    /**
     * Static fields, so they are shared across all instances and set only by
     * GetRequestFromLoanList. totalPayableInterest sums payableInterest over every loan,
     * graceAmount sums waived interest and cashbackValue sums cashback offers.
     */
    public static double totalPayableInterest,graceAmount,cashbackValue;

    public static ValidatePaymentRequest GetRequestFromLoanList(List<PayingLoanDetail> loanDetails, String uuid) {
        totalPayableInterest = 0.0;
        graceAmount=0.0;
        cashbackValue=0.0;
        ValidatePaymentRequest validatePaymentRequest = new ValidatePaymentRequest();
        // Sized to the loan count; an empty list yields an empty payments list, and all three
        // totals stay at 0.0.
        List<Payment> PayList = new ArrayList<Payment>(loanDetails.size());
        for (int i = 0; i < loanDetails.size(); i++) {
            PayingLoanDetail loan = loanDetails.get(i);
            Payment current = new Payment();

            current.paying_amount = loan.payingAmount;
            current.loan_type = loan.loanType;
            current.loan_date = loan.loanDate;
            current.last_interest_date = loan.lastInterestDate;
            current.loan_advanceid = loan.loanAdvanceid;
            current.trans_mode = loan.transMode;
            current.num_of_instalments = loan.numOfInstalments;
            current.payable_principle = loan.payablePrinciple;
            current.payable_interest = loan.payableInterest;
            current.charges = loan.payableCharges;
            current.principle_paid = loan.principlePaid;
            current.interest_paid = loan.interestPaid;
            current.int_computed_date = loan.interestComputedDate;
            current.expiry_date = loan.expiryDate;
            current.loan_number = loan.loanNumber;
            current.branch_code = loan.branchCode;
            current.scheme = loan.scheme;
            current.ptype_code = loan.pShortType;
            current.scheme_id = loan.scheme_id;

            // Interest Waiver and Cash Back
            if (current.trans_mode == 1 && (loan.paymentMethod==0 || loan.paymentMethod==1)) {
                // For trans_mode 1 with payment method 0 or 1, a positive cashback offer takes
                // priority, and no waiver is then considered.
                if (loan.cashbackOfferValue > 0) { //Cashback
                    current.cashback_applicability = true;
                    current.interest_waiver_applicability= 0;
                    cashbackValue = cashbackValue + (double) loan.cashbackOfferValue;
                } else {
                    // A waiver applies only when a waived figure exists and differs from the
                    // payable interest. For example, payable 500 and after-waiver 450 set the flag
                    // and add 50 to graceAmount. An after-waiver value of 0 counts as no waiver.
                    if (loan.interestAfterWaiver!=0 && loan.payableInterest!=loan.interestAfterWaiver) { //Interest Waiver
                        current.cashback_applicability = false;
                        current.interest_waiver_applicability = 1;
                        graceAmount=graceAmount+(loan.payableInterest-loan.interestAfterWaiver);
                    } else {
                        current.cashback_applicability = false;
                        current.interest_waiver_applicability = 0;
                    }
                }
            } else if(current.trans_mode == 1 && loan.paymentMethod==2){
                // For payment method 2, the loan's own cashbackApplicability flag decides, not
                // whether the offer value is positive, and a waiver is never considered.
                if(loan.cashbackApplicability){
                    current.cashback_applicability = true;
                    current.interest_waiver_applicability= 0;
                    cashbackValue = cashbackValue + (double) loan.cashbackOfferValue;
                }
                else{
                    current.cashback_applicability = false;
                    current.interest_waiver_applicability = 0;
                }
            }else {
                // Any trans_mode other than 1, or trans_mode 1 with an unlisted payment method,
                // clears both flags.
                current.cashback_applicability = false;
                current.interest_waiver_applicability = 0;
            }

            // Added for every loan whichever branch ran, so the total is the interest before any
            // waiver.
            totalPayableInterest += loan.payableInterest;
            PayList.add(current);
        }

        validatePaymentRequest.payments = PayList;
        validatePaymentRequest.uuid = uuid;
        return validatePaymentRequest;
    }

}
