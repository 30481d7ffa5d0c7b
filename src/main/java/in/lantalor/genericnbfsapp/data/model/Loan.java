/*
 * Models one loan. A factory method fills it from a LoanResponse, AddDetailsFrom then enriches the
 * same instance from a LoanDetailResponse, and chained with-setters adjust flags and ids. The
 * amount methods combine the payable principal, interest, charges and deductions; cashback or a
 * waiver is applied only for one transaction mode and two payment methods. validatePayingAmount
 * checks payingAmount against that total. isQuickPay must be set before AddDetailsFrom runs,
 * because that call zeroes the cashback and waiver a quick-pay loan would otherwise get. Instances
 * are passed between components through Loan$$Parcelable.
 */
package in.lantalor.genericnbfsapp.data.model;

import app.core.common.util.FormatUtils;

import in.lantalor.genericnbfsapp.data.api.response.LoanDetailResponse;
import in.lantalor.genericnbfsapp.data.api.response.LoanResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Loan {
    public long loanAdvanceId;
    public String unitCode;
    public String pTypeSHortName;
    public long loanNumber;
    public double loanAmount;
    public String availedOn;
    public String interestPaidUpto;
    public String printingName;
    public int transMode;
    public String expiryDate;
    public String nextEMIDate;
    public boolean isRenewAvailable;
    public String topup_available;
    public String org_unitid;
    public String card_typeid;
    public boolean isTopUpAvailable;
    public double payingAmount;
    public double odgBalanceAmount;
    public double payableAmount;
    public boolean hasSummary;
    public boolean isSecondaryCustomer;
    public boolean isServiceCalled;
    public String scheme_id = "0";
    public String collateralLoanadvanceid;
    public String isCollateralParentChild;
    public double deductAmount;
    public int cashbackOfferValue;
    /**
     * Defaults to 3, which is neither 0 nor 1, so calculatedPayableAmount ignores cashback and
     * waiver until a payment method is chosen.
     */
    public int paymentMethod = 3;
    public String cashPmtAllowed;
    public BigDecimal collateral;
    public String loanTakenFrom;
    public double emiAmount;
    public String base64image;
    public String tenureDate;
    public String intComputedDate;
    public double interestPaid;
    public double interestAfterWaiver;
    public int interestWaiverApplicability = 1;
    public int loanTenure;
    public double odgMinInterest;
    public String totalTenure;
    public double payableCharges;
    public double payableInterest;
    public double payablePrincipal;
    public double principalPaid;
    public String loanTakenOn;
    public String schemeId;
    public boolean isPanVerified;
    public int onlineCashbackApplicable;
    public String periodType;
    public String customerId;
    public String customerName;
    public String name;
    public String timePeriod;
    public boolean cashbackApplicability;
    public int adapterPosition = -1;
    /**
     * getReadableLoanNumber puts this between unit code, type and number. It is also parceled, so
     * a changed value survives the trip.
     */
    public String SEPERATOR = "/";
    public int noOfInstallments;
    /**
     * Stays null until AddDetailsFrom sees a non-empty history. Parceling keeps null distinct from
     * an empty list.
     */
    public List<LoansHistory> loanHistory;
    public boolean isPaying;
    public boolean isQuickPay;

    /**
     * Builds a fresh Loan from the summary response, copying ids, dates and flags but no payable
     * amounts. Those come later from AddDetailsFrom.
     */
    public static Loan CreateFromLoanResponse(LoanResponse loanResponse) {
        Loan loan = new Loan();
        loan.loanAdvanceId = loanResponse.loan_advanceid;
        loan.unitCode = loanResponse.unit_code;
        loan.pTypeSHortName = loanResponse.ptype_short_name;
        loan.loanNumber = loanResponse.loan_number;
        loan.loanAmount = loanResponse.loan_amount;
        loan.availedOn = loanResponse.loan_date;
        loan.interestPaidUpto = loanResponse.interest_paid_upto;
        loan.printingName = loanResponse.printing_name;
        loan.transMode = loanResponse.trans_mode;
        loan.expiryDate = loanResponse.expiry_date;
        loan.nextEMIDate = loanResponse.next_emi_date;
        loan.topup_available = loanResponse.topup_available;
        loan.org_unitid = loanResponse.org_unitid;
        loan.card_typeid = loanResponse.card_typeid;
        // isTopUpAvailable is true only for a case-insensitive "yes". A null or any other text
        // leaves it false.
        if (loan.topup_available != null) {
            loan.isTopUpAvailable = loan.topup_available.equalsIgnoreCase("yes");
        }
        loan.collateralLoanadvanceid = loanResponse.collateral_loanadvanceid;
        loan.isCollateralParentChild = loanResponse.is_collateral_parent_child;
        loan.interestWaiverApplicability = loanResponse.is_waiver_appl_throu_digital;
        loan.onlineCashbackApplicable = loanResponse.online_cashback_applicable;
        // Renewal is set only when the flag is exactly the string "1". A null, "0" or " 1" gives
        // false.
        if (loanResponse.renewal_eligiblity != null && loanResponse.renewal_eligiblity.equals("1")) {
            loan.isRenewAvailable = true;
        } else {
            loan.isRenewAvailable = false;
        }
        return loan;
    }

    /**
     * Overwrites the given loan in place with the detail response and returns that same instance.
     * Fields the response does not cover, such as isQuickPay, payingAmount and paymentMethod, keep
     * their earlier values.
     */
    public static Loan AddDetailsFrom(Loan loan, LoanDetailResponse loanDetailResponse) {
        loan.nextEMIDate = loanDetailResponse.next_emi_date;
        loan.loanAdvanceId = loanDetailResponse.loan_advanceid;
        loan.transMode = loanDetailResponse.trans_mode;
        loan.unitCode = loanDetailResponse.unit_code;
        loan.pTypeSHortName = loanDetailResponse.ptype_short_name;
        loan.loanNumber = loanDetailResponse.loan_number;
        loan.printingName = loanDetailResponse.printing_name;
        loan.availedOn = loanDetailResponse.loan_date;
        loan.loanAmount = loanDetailResponse.loan_amount;
        loan.interestPaidUpto = loanDetailResponse.interest_paid_upto;
        loan.expiryDate = loanDetailResponse.expiry_date;
        loan.cashPmtAllowed = loanDetailResponse.cash_pmt_allowed;
        loan.emiAmount = loanDetailResponse.emi_amount;
        loan.intComputedDate = loanDetailResponse.int_computed_date;
        loan.interestPaid = loanDetailResponse.interest_paid;
        loan.loanTenure = loanDetailResponse.loan_tenure;
        loan.odgBalanceAmount = loanDetailResponse.odg_balance_amount;
        loan.odgMinInterest = loanDetailResponse.odg_min_interest;
        loan.base64image = loanDetailResponse.ornament_photo;
        loan.payableCharges = loanDetailResponse.payable_charges;
        loan.payableInterest = loanDetailResponse.payable_interest;
        loan.payablePrincipal = loanDetailResponse.payable_principal;
        loan.principalPaid = loanDetailResponse.principal_paid;
        loan.periodType = loanDetailResponse.period_type;
        loan.collateral = loanDetailResponse.net_weight;
        loan.loanTakenFrom = loanDetailResponse.unit_name;
        loan.customerId = loanDetailResponse.customerid;
        loan.schemeId = loanDetailResponse.schemeid;
        loan.deductAmount = loanDetailResponse.deduct_amount;

        // A quick-pay loan gets zero waiver and zero cashback. That makes calculatedPayableAmount
        // fall through to the plain formula: principal plus interest plus charges minus deduct.
        if (loan.isQuickPay) {
            loan.interestAfterWaiver = 0;
        } else {
            loan.interestAfterWaiver = loanDetailResponse.interest_after_waiver;
        }
        if (loan.isQuickPay) {
            loan.cashbackOfferValue = 0;
        } else {
            loan.cashbackOfferValue = loanDetailResponse.cashbackoffervalue;
        }
        // Only the value 1 marks the PAN as verified. Any other number gives false.
        if (loanDetailResponse.is_pan_verified == 1) {
            loan.isPanVerified = true;
        } else {
            loan.isPanVerified = false;
        }
        // A null or empty history leaves loanHistory as it was, so an earlier list is not cleared.
        if (loanDetailResponse.loan_history != null && loanDetailResponse.loan_history.size() > 0) {
            loan.loanHistory = new ArrayList<LoansHistory>(loanDetailResponse.loan_history.size());
            for (int i = 0; i < loanDetailResponse.loan_history.size(); i++) {
                LoanDetailResponse.MyLoanHistory res = loanDetailResponse.loan_history.get(i);
                // FormatUtils splits the repayment timestamp into separate date and time strings.
                // Every entry is marked "Success" whatever the response says.
                String date = FormatUtils.toDateString(res.repayment_date);
                String time = FormatUtils.toTimeString(res.repayment_date);

                loan.loanHistory.add(new LoansHistory().withDate(date).withTime(time).withAmount(res.repayment_amount)
                        .withPaymentMode(res.repay_mode).withStatus("Success"));
            }
        }
        return loan;
    }

    /**
     * Computes principal + interest + charges − deduct, floored at 0. Only when transMode is 1 and
     * paymentMethod is 0 or 1 does a positive cashback get subtracted. Otherwise, a nonzero waiver
     * that differs from payableInterest replaces payableInterest. Cashback wins over waiver.
     * Example: principal 5000, interest 300, charges 50, deduct 0 and cashback 100 give 5250. With
     * no cashback and a waiver of 200, the result is 5000 + 200 + 50 = 5250.
     */
    public double calculatedPayableAmount() {
        if (transMode == 1) {
            if (paymentMethod == 0
                    || paymentMethod == 1) {

                if (cashbackOfferValue > 0) {
                    // Each double goes through new BigDecimal(double), which keeps its exact
                    // binary value. The sum is turned back into a double on return, so results can
                    // still carry normal double rounding.
                    BigDecimal _payableCalculateAmount =
                            new BigDecimal(0)
                                    .add(new BigDecimal(payablePrincipal))
                                    .add(new BigDecimal(payableInterest))
                                    .add(new BigDecimal(payableCharges))
                                    .subtract(new BigDecimal(deductAmount))
                                    .subtract(new BigDecimal(cashbackOfferValue));
                    if (_payableCalculateAmount.doubleValue() < 0) {
                        return 0;
                    } else {
                        return _payableCalculateAmount.doubleValue();
                    }

                } else if (interestAfterWaiver != 0 && payableInterest
                        != interestAfterWaiver) {
                    // The waiver applies only when it is nonzero and differs from payableInterest.
                    // With interest 300 and waiver 300, the plain branch below runs and gives the
                    // same figure anyway.
                    BigDecimal _payableCalculateAmount =
                            new BigDecimal(0)
                                    .add(new BigDecimal(payablePrincipal))
                                    .add(new BigDecimal(interestAfterWaiver))
                                    .add(new BigDecimal(payableCharges))
                                    .subtract(new BigDecimal(deductAmount));
                    if (_payableCalculateAmount.doubleValue() < 0) {
                        return 0;
                    } else {
                        return _payableCalculateAmount.doubleValue();
                    }

                } else {
                    BigDecimal _payableCalculateAmount =
                            new BigDecimal(0)
                                    .add(new BigDecimal(payablePrincipal))
                                    .add(new BigDecimal(payableInterest))
                                    .add(new BigDecimal(payableCharges))
                                    .subtract(new BigDecimal(deductAmount));
                    if (_payableCalculateAmount.doubleValue() < 0) {
                        return 0;
                    } else {
                        return _payableCalculateAmount.doubleValue();
                    }

                }
            } else {
                // Any payment method other than 0 or 1, including the default 3, ignores both
                // cashback and waiver.
                BigDecimal _payableCalculateAmount = new BigDecimal(0)
                        .add(new BigDecimal(payablePrincipal))
                        .add(new BigDecimal(payableInterest))
                        .add(new BigDecimal(payableCharges))
                        .subtract(new BigDecimal(deductAmount));

                if (_payableCalculateAmount.doubleValue() < 0) {
                    return 0;
                } else {
                    return _payableCalculateAmount.doubleValue();
                }
            }
        } else {
            // Any transMode other than 1 also uses the plain sum, so cashback and waiver never
            // reduce it.
            BigDecimal _payableCalculateAmount = new BigDecimal(0)
                    .add(new BigDecimal(payablePrincipal))
                    .add(new BigDecimal(payableInterest))
                    .add(new BigDecimal(payableCharges))
                    .subtract(new BigDecimal(deductAmount));

            if (_payableCalculateAmount.doubleValue() < 0) {
                return 0;
            } else {
                return _payableCalculateAmount.doubleValue();
            }
        }
    }

    /**
     * Adds only principal and interest, with no charges, no deductions and no zero floor.
     * Principal 5000 and interest 300 return 5300.
     */
    public double calculatedTopUpPayableAmount() {
        BigDecimal payableCalculateTotalAmount = new BigDecimal(0)
                .add(new BigDecimal(payablePrincipal))
                .add(new BigDecimal(payableInterest));

        return payableCalculateTotalAmount.doubleValue();
    }

    /**
     * Adds charges to principal and interest. Unlike calculatedPayableAmount, it ignores
     * deductAmount, cashback and waiver and never floors at zero. Inputs of 5000, 300 and 50 give
     * 5350.
     */
    public double calculatedTotalPayableAmount() {
        BigDecimal payableCalculateTotalAmount = new BigDecimal(0)
                .add(new BigDecimal(payablePrincipal))
                .add(new BigDecimal(payableInterest))
                .add(new BigDecimal(payableCharges));

        return payableCalculateTotalAmount.doubleValue();
    }

    /**
     * Joins unit code, type and number with SEPERATOR: unit "A1", type "GL" and number 42 give
     * "A1/GL/42". unitCode must be non-null, because StringBuilder(String) dereferences it. A null
     * type is appended as the text "null".
     */
    public String getReadableLoanNumber() {
        return new StringBuilder(this.unitCode).append(this.SEPERATOR).append(this.pTypeSHortName)
                .append(this.SEPERATOR).append(this.loanNumber).toString();
    }

    /**
     * True for transMode 1 to 4. isSummaryEnabled applies the same test.
     */
    public boolean isAllowed() {
        return transMode == 1 || transMode ==
                2 || transMode == 3
                || transMode == 4;
    }

    public boolean isSummaryEnabled() {
        return transMode == 1
                || transMode == 2 || transMode == 3 || transMode == 4;
    }

    /**
     * Checks payingAmount against calculatedPayableAmount in a fixed order and stops at the first
     * rule that fails. Paying 100 or less gives reason 0 with 100 as the amount. A payable below
     * 1100 gives reason 4 with the whole payable. Paying more than the payable gives reason 1.
     * Leaving less than 1000 unpaid gives reason 2. Reasons 1 and 2 report the payable minus 1000.
     * Example: with a payable of 5250, paying 4500 leaves 750, so the result is reason 2 with
     * 4250; paying 4000 is valid.
     */
    public PaymentValidationError validatePayingAmount() {
        PaymentValidationError error = new PaymentValidationError();
        error.accountNumber = this.getReadableLoanNumber();
        if (this.payingAmount <= 100) {
            error.reason = 0;
            error.payableAmount = 100;
        } else if (this.calculatedPayableAmount() < 1100) {
            error.reason = 4;
            error.payableAmount = this.calculatedPayableAmount();
        } else if (this.payingAmount > this.calculatedPayableAmount()) {
            error.reason = 1;
            error.payableAmount = this.calculatedPayableAmount() - 1000;
        } else if ((this.calculatedPayableAmount() - this.payingAmount) < 1000) {
            error.reason = 2;
            error.payableAmount = this.calculatedPayableAmount() - 1000;
        } else {
            error.isValid = true;
        }
        return error;
    }

    /**
     * Each with-setter below assigns one field and returns this, so calls can be chained onto a
     * new Loan or onto a factory result.
     */
    public Loan withIsPaying(boolean isPaying) {
        this.isPaying = isPaying;
        return this;
    }

    public Loan withIsServiceCalled(boolean isServiceCalled) {
        this.isServiceCalled = isServiceCalled;
        return this;
    }

    public Loan withLoanAdvanceId(long loanAdvanceId) {
        this.loanAdvanceId = loanAdvanceId;
        return this;
    }

    public Loan withLoanNumber(long loanNumber) {
        this.loanNumber = loanNumber;
        return this;
    }

    /**
     * Parses with Long.parseLong, so "42" works but "42.0" or a null string throws
     * NumberFormatException.
     */
    public Loan withLoanNumber(String loanNumber) {
        this.loanNumber = Long.parseLong(loanNumber);
        return this;
    }

    /**
     * Parses as a double and truncates toward zero, so "123.0" becomes 123 and "12.9" becomes 12.
     * Non-numeric text throws NumberFormatException.
     */
    public Loan withLoanAdvanceId(String loanAdvanceId) {
        this.loanAdvanceId = (long) Double.parseDouble(loanAdvanceId);
        return this;
    }

    public Loan withSummaryEnabled(boolean hasSummary) {
        this.hasSummary = hasSummary;
        return this;
    }

    public Loan withType(String type) {
        this.pTypeSHortName = type;
        return this;
    }

    public Loan withUnitCode(String unitCode) {
        this.unitCode = unitCode;
        return this;
    }

    /**
     * For a quick-pay loan, call this before AddDetailsFrom, because that method reads the flag to
     * zero the waiver and cashback.
     */
    public Loan withisFromQuickPay(boolean isQuickPay) {
        this.isQuickPay = isQuickPay;
        return this;
    }

    public Loan withisSecondaryCustomer(boolean isSecondaryCustomer) {
        this.isSecondaryCustomer = isSecondaryCustomer;
        return this;
    }
}
