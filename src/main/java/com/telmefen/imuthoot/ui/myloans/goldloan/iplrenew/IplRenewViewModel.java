/*
 * Holds the renewal screen's state so it outlives view re-creation: the selected loan, payment
 * values, and the renewal detail list with its two index-aligned lists of scheme ids and names.
 * detailsResult, statusResult and errorResult are the LiveData outlets the fragment observes. Work
 * is started through launch, which runs an IplRenewCall coroutine in viewModelScope; it is
 * cancelled when the view model is cleared. mergeLoanDetails folds a details response into a loan
 * and stores the result as selectedLoan, which showPaymentResult later reads.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.iplrenew;

import androidx.lifecycle.ViewModelKt;
import iplrenew.IplRenewCall;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.data.model.GoldLoan;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class IplRenewViewModel extends ViewModel {
    public final UserRepository userRepository;
    public GooglePay googlePay;
    public int payingType;
    /**
     * Set true as the constructor's last step.
     */
    public boolean initialized;
    /**
     * Read by the fragment's showPaymentResult, and null until something sets it.
     */
    public String paymentStatus;
    /**
     * Assigned by the fragment from its arguments, in the same order as schemeIds and
     * renewalSchemeNames.
     */
    public ArrayList renewDetails;
    public final MutableLiveData detailsResult;
    public final MutableLiveData statusResult;
    public final MutableLiveData errorResult;
    /**
     * Parallel to renewalSchemeNames: the spinner shows the names, and the same index picks the
     * id.
     */
    public final ArrayList schemeIds;
    public final ArrayList renewalSchemeNames;
    /**
     * Starts as an all-empty placeholder loan. The fragment replaces it with the shared
     * iplRenewLoan in onViewCreated, and mergeLoanDetails may replace it again.
     */
    public GoldLoan selectedLoan;
    public UPI upi;
    public YesBankUPI yesBankUpi;
    /**
     * Read by showPaymentResult for the result bundle; null until set.
     */
    public String transactionId;

    public IplRenewViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        detailsResult = new MutableLiveData();
        statusResult = new MutableLiveData();
        errorResult = new MutableLiveData();
        renewalSchemeNames = new ArrayList();
        schemeIds = new ArrayList();
        selectedLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L,
                false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
        initialized = true;
    }
    /**
     * unit_code must be non-null, because StringBuilder(String) throws NullPointerException on
     * null. For unit "A", type "B" and number 42 the key is "A/B/42".
     */
    public final String buildLoanKey(GoldLoan goldLoan) {
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoan");
        String parse = new StringBuilder(goldLoan.getUnit_code()).append("/").append(goldLoan.getPtype_short_name()).append("/").append(goldLoan.getLoan_number()).toString();
        Intrinsics.checkNotNullExpressionValue(parse, "toString(...)");
        return parse;
    }
    /**
     * Merges only when both advance ids match. With a null id on the loan, or loan id 7 against
     * response id 8, the loan is returned unchanged but still becomes selectedLoan. On a match, a
     * new GoldLoan keeps identity, status and payment-choice fields from the loan and takes the
     * computed figures from the response.
     */
    public final GoldLoan mergeLoanDetails(GoldLoan goldLoanObj, LoanDetailsResponse loanDetailsResponse) {
        Object charges;
        Intrinsics.checkNotNullParameter(goldLoanObj, "goldLoanObj");
        Long loan_advanceid = goldLoanObj.getLoan_advanceid();
        long responseAdvanceId = loanDetailsResponse.getLoan_advanceid();
        if ((loan_advanceid == null || loan_advanceid.longValue() != responseAdvanceId)) {
            selectedLoan = goldLoanObj;
            return goldLoanObj;
        }
        Long payable_charges = loanDetailsResponse.getPayable_charges();
        // Missing payable charges count as 0, so the new loan's charges field is never null.
        if (payable_charges != null) {
            charges = payable_charges;
        } else {
            charges = 0L;
        }
        Long advanceId = goldLoanObj.getLoan_advanceid();
        String printing_name = goldLoanObj.getPrinting_name();
        String unit_code = goldLoanObj.getUnit_code();
        String ptype_short_name = goldLoanObj.getPtype_short_name();
        Long loan_number = goldLoanObj.getLoan_number();
        Integer trans_mode = goldLoanObj.getTrans_mode();
        String loan_date = goldLoanObj.getLoan_date();
        Double loan_amount = goldLoanObj.getLoan_amount();
        String interest_paid_upto = goldLoanObj.getInterest_paid_upto();
        String expiry_date = goldLoanObj.getExpiry_date();
        String next_emi_date = goldLoanObj.getNext_emi_date();
        Integer org_unitid = goldLoanObj.getOrg_unitid();
        String topup_available = goldLoanObj.getTopup_available();
        Integer collateral_loanadvanceid = goldLoanObj.getCollateral_loanadvanceid();
        Integer is_collateral_parent_child = goldLoanObj.is_collateral_parent_child();
        Integer is_waiver_appl_throu_digital = goldLoanObj.is_waiver_appl_throu_digital();
        Integer request_type = goldLoanObj.getRequest_type();
        Integer base_request_type = goldLoanObj.getBase_request_type();
        Integer online_cashback_applicable = goldLoanObj.getOnline_cashback_applicable();
        String outstanding_amount = goldLoanObj.getOutstanding_amount();
        String renewal_eligiblity = goldLoanObj.getRenewal_eligiblity();
        String card_typeid = goldLoanObj.getCard_typeid();
        long payingAmount = goldLoanObj.getPayingAmount();
        int payingType = goldLoanObj.getPayingType();
        double cash_pmt_allowed = loanDetailsResponse.getCash_pmt_allowed();
        int customerid = loanDetailsResponse.getCustomerid();
        long emi_amount = loanDetailsResponse.getEmi_amount();
        String int_computed_date = loanDetailsResponse.getInt_computed_date();
        long interest_paid = loanDetailsResponse.getInterest_paid();
        int is_pan_verified = loanDetailsResponse.is_pan_verified();
        int cashbackoffervalue = loanDetailsResponse.getCashbackoffervalue();
        double deduct_amount = loanDetailsResponse.getDeduct_amount();
        int loan_tenure = loanDetailsResponse.getLoan_tenure();
        double net_weight = loanDetailsResponse.getNet_weight();
        double odg_balance_amount = loanDetailsResponse.getOdg_balance_amount();
        double odg_min_interest = loanDetailsResponse.getOdg_min_interest();
        String ornament_photo = loanDetailsResponse.getOrnament_photo();
        String parent_loan_number = loanDetailsResponse.getParent_loan_number();
        long payable_interest = loanDetailsResponse.getPayable_interest();
        long payable_principal = loanDetailsResponse.getPayable_principal();
        int period_type = loanDetailsResponse.getPeriod_type();
        long principal_paid = loanDetailsResponse.getPrincipal_paid();
        int schemeid = loanDetailsResponse.getSchemeid();
        String unit_name = loanDetailsResponse.getUnit_name();
        Integer investment_type = loanDetailsResponse.getInvestment_type();
        Integer is_prncpal_allwed_digital_trxn = loanDetailsResponse.is_prncpal_allwed_digital_trxn();
        // When the response leaves this flag out, it defaults to 1.
        int intValue = is_prncpal_allwed_digital_trxn != null ? is_prncpal_allwed_digital_trxn.intValue() : 1;
        Long utilized_amount = loanDetailsResponse.getUtilized_amount();
        Long totaloutstanding_amount = loanDetailsResponse.getTotaloutstanding_amount();
        String interest_rate = loanDetailsResponse.getInterest_rate();
        // The response's rate and principal limit win when present; otherwise the loan's own
        // values are kept, so a partial response does not blank them.
        if (interest_rate == null) {
            interest_rate = goldLoanObj.getInterest_rate();
        }
        String principalamountlimit = loanDetailsResponse.getPrincipalamountlimit();
        if (principalamountlimit == null) {
            principalamountlimit = goldLoanObj.getPrincipalAmountLimit();
        }
        GoldLoan loan = new GoldLoan(printing_name, advanceId, unit_code, ptype_short_name, loan_number, trans_mode, 0, loan_date, loan_amount, interest_paid_upto, expiry_date, next_emi_date, org_unitid, topup_available, collateral_loanadvanceid, is_collateral_parent_child, request_type, base_request_type, outstanding_amount, renewal_eligiblity, card_typeid, is_waiver_appl_throu_digital, online_cashback_applicable, interest_rate, principalamountlimit, Double.valueOf(cash_pmt_allowed), Integer.valueOf(customerid), Long.valueOf(emi_amount), int_computed_date, Long.valueOf(interest_paid), Integer.valueOf(is_pan_verified), Double.valueOf(deduct_amount), Integer.valueOf(loan_tenure), Double.valueOf(net_weight), Double.valueOf(odg_balance_amount), Double.valueOf(odg_min_interest), ornament_photo, parent_loan_number, ((Number) charges).longValue(), Long.valueOf(payable_interest), Long.valueOf(payable_principal), Integer.valueOf(period_type), Long.valueOf(principal_paid), Integer.valueOf(schemeid), unit_name, cashbackoffervalue, payingAmount, payingType, 0, null, null, 0, 0L, false, false, null, null, investment_type, intValue, utilized_amount, totaloutstanding_amount, null, 64, 570359808, null);
        // Stored here, so later reads of selectedLoan, such as in showPaymentResult, see the
        // merged figures.
        selectedLoan = loan;
        return loan;
    }

    /** The loan with the figures of its details, under the name the details screen calls it. */
    public final GoldLoan updateLoanDetails(GoldLoan goldLoan, LoanDetailsResponse loanDetailsResponse) {
        return mergeLoanDetails(goldLoan, loanDetailsResponse);
    }

    /** The payment of what is payable to renew the selected loan on the scheme (the gateway details to statusResult). */
    public final void pay(String schemeId, long payableInterest, long payableCharges) {
        // The arguments are boxed into Object[] in a fixed order (scheme id, interest, charges)
        // under kind 1, and the receiving call must read them in that same order.
        launch(1, new Object[]{schemeId, payableInterest, payableCharges});
    }

    private void launch(int kind, Object[] arguments) {
        // CoroutineStart.DEFAULT schedules the call at once, and viewModelScope cancels it if the
        // view model is cleared first.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new IplRenewCall(this, kind, arguments, null));
    }
}
