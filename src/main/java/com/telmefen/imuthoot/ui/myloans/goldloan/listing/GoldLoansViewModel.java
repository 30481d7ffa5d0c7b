/*
 * Backs the gold-loans list screen: it keeps the loans, the selected loan's details and the
 * payment state, and publishes results through MutableLiveData fields that the getters hand out as
 * read-only LiveData. Each server action (linked customers, customer search, payment check, quick
 * pay, cashback) starts a coroutine in viewModelScope and passes it this ViewModel. None of these
 * methods returns a result to its caller. Amounts come from the goldLoans list: netPayingAmount
 * takes each loan's cashback or waiver off its paying amount, and getTotalPayingAmount sums those
 * figures. toGoldLoan is a static mapper from one server response row to the GoldLoan model.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.listing;

import cashback.CashbackSuspendBlock;

import goldloans.GoldLoansCall;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.request.Payment;
import com.telmefen.imuthoot.data.api.response.GetLinkedCustomersResponse;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.LoansListResponse;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.data.model.GoldLoan;

import repository.UserRepository;

import java.util.ArrayList;

import loanutils.LoanDurationUtils;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GoldLoansViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final AmountFormatter paymentProvider;

    /**
     * This and the other MutableLiveData fields are raw-typed, so the value type appears only on
     * the matching getter and nothing here checks what gets posted.
     */
    public final MutableLiveData _loadingState = new MutableLiveData();

    public final MutableLiveData _errorMessage = new MutableLiveData();

    public final MutableLiveData _goldLoansResult = new MutableLiveData();

    /**
     * _navigationEvent and _paymentResult are myloans.OnceLiveData instances, unlike the plain
     * MutableLiveData fields around them, yet their getters expose them under the same LiveData
     * type.
     */
    public final MutableLiveData _navigationEvent = new myloans.OnceLiveData();

    public final MutableLiveData _paymentResult = new myloans.OnceLiveData();

    public final MutableLiveData _cashbackResult = new MutableLiveData();

    public final MutableLiveData _snackbarMessage = new MutableLiveData();

    public final MutableLiveData _isProgressVisible = new MutableLiveData();

    public final ArrayList<GoldLoan> filteredLoans = new ArrayList();

    /**
     * goldLoans is the list that getTotalPayingAmount sums.
     */
    public final ArrayList<GoldLoan> goldLoans = new ArrayList();

    public final ArrayList<GoldLoan> selectedLoans = new ArrayList();

    public ArrayList<com.telmefen.imuthoot.data.model.LinkedCustomers> loans;

    public int selectedLoanIndex;

    public String selectedLoanId;

    public int cashbackOfferValue;

    public String unitCode;

    public String ptypeShortName;

    public long totalOutstandingPaid;

    public boolean isWaiverApplied;

    public long totalPayableCharges;

    public String loanDate;

    public String interestRate;

    public boolean isCashbackApplied;

    public int transMode;
    public String pendingReceiptNumber;

    public GooglePay googlePay;

    public YesBankUPI yesBankUpi;

    public UPI upi;

    /**
     * Only userRepository is null-checked; paymentProvider is stored as given, and getFormatter
     * returns that same object.
     */
    public GoldLoansViewModel(UserRepository userRepository, AmountFormatter paymentProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.paymentProvider = paymentProvider;

    }

    /**
     * Maps a LoansListResponse to the domain GoldLoan model.
     */
    public static GoldLoan toGoldLoan(LoansListResponse resp) {
        long loanAdvanceId = resp.getLoan_advanceid();
        String printingName = resp.getPrinting_name();
        String unitCode = resp.getUnit_code();
        String ptypeShortName = resp.getPtype_short_name();
        long loanNumber = resp.getLoan_number();
        int transMode = resp.getTrans_mode();
        String loanDate = resp.getLoan_date();
        double loanAmount = resp.getLoan_amount();
        String interestPaidUpto = resp.getInterest_paid_upto();
        String expiryDate = resp.getExpiry_date();
        String nextEmiDate = resp.getNext_emi_date();
        int orgUnitId = resp.getOrg_unitid();
        String topupAvailable = resp.getTopup_available();
        Integer collateralLoanAdvanceId = resp.getCollateral_loanadvanceid();
        Integer isCollateralParentChild = resp.is_collateral_parent_child();
        int requestType = resp.getRequest_type();
        int baseRequestType = resp.getBase_request_type();
        String outstandingAmount = resp.getOutstanding_amount();
        String renewalEligibility = resp.getRenewal_eligiblity();
        String cardTypeId = resp.getCard_typeid();
        int isWaiverApplThrouDigital = resp.is_waiver_appl_throu_digital();
        int onlineCashbackApplicable = resp.getOnline_cashback_applicable();
        String interestRate = resp.getInterest_rate();
        Long emiAmount = resp.getEmi_amount();
        // Each of the four nullable Long amounts (EMI, interest, charge, principal) becomes 0 when
        // absent, so a row with no EMI maps to an EMI of 0 rather than null.
        long emiAmountValue = emiAmount != null ? emiAmount.longValue() : 0L;
        Long payableInterest = resp.getPayable_interest();
        long payableInterestValue = payableInterest != null ? payableInterest.longValue() : 0L;
        Long payableCharge = resp.getPayable_charge();
        long payableChargeValue = payableCharge != null ? payableCharge.longValue() : 0L;
        Long payablePrincipal = resp.getPayable_principal();
        long payablePrincipalValue = payablePrincipal != null ? payablePrincipal.longValue() : 0L;
        Integer principalAllowedDigitalTrxn = resp.is_prncpal_allwed_digital_trxn();
        // A missing principal-allowed flag defaults to 1, not 0: null gives 1, while an explicit 0
        // sent by the server stays 0.
        int principalAllowedFlag = principalAllowedDigitalTrxn != null ? principalAllowedDigitalTrxn.intValue() : 1;
        // GoldLoan's constructor is positional, so every value, null and literal must sit in the
        // slot GoldLoan expects; inserting or moving one argument shifts every later one without a
        // compile error whenever the types still match. payableChargeValue goes in as a primitive
        // long while the neighbouring payables are boxed.
        return new GoldLoan(
                printingName,
                Long.valueOf(loanAdvanceId),
                unitCode,
                ptypeShortName,
                Long.valueOf(loanNumber),
                Integer.valueOf(transMode),
                0,
                loanDate,
                Double.valueOf(loanAmount),
                interestPaidUpto,
                expiryDate,
                nextEmiDate,
                Integer.valueOf(orgUnitId),
                topupAvailable,
                collateralLoanAdvanceId,
                isCollateralParentChild,
                Integer.valueOf(requestType),
                Integer.valueOf(baseRequestType),
                outstandingAmount,
                renewalEligibility,
                cardTypeId,
                Integer.valueOf(isWaiverApplThrouDigital),
                Integer.valueOf(onlineCashbackApplicable),
                interestRate,
                null,
                null,
                null,
                Long.valueOf(emiAmountValue),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                payableChargeValue,
                Long.valueOf(payableInterestValue),
                Long.valueOf(payablePrincipalValue),
                null,
                null,
                null,
                null,
                0,
                0L,
                0,
                0,
                null,
                null,
                0,
                0L,
                false,
                false,
                null,
                null,
                null,
                principalAllowedFlag,
                null,
                null,
                null,
                -150994880,
                1006632511,
                null);
    }

    /**
     * Decides whether cashback may be shown and which offer type applies, then launches
     * CashbackSuspendBlock with these as Ref holders along with the loan. Cashback is shown only
     * when online_cashback_applicable is 2 or 3 and isWaiverValue is false: 3 with false gives
     * true, 2 with true gives false, and null gives false.
     */
    public final void prepareCashback(GoldLoan goldLoan, boolean isWaiverValue) {
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoan");

        BooleanRef showCashBack = new BooleanRef();
        Integer online_cashback_applicable = goldLoan.getOnline_cashback_applicable();
        boolean cashbackApplicable = online_cashback_applicable != null && online_cashback_applicable.intValue() == 2;
        if (!cashbackApplicable) {
            Integer onlineCashbackRecheck = goldLoan.getOnline_cashback_applicable();
            cashbackApplicable = onlineCashbackRecheck != null && onlineCashbackRecheck.intValue() == 3;
        }
        if (cashbackApplicable && !isWaiverValue) {
            showCashBack.element = true;
        }

        // offerType stays 0 unless trans_mode is 3, in which case it becomes 1; a null trans_mode
        // keeps 0.
        IntRef offerType = new IntRef();
        Integer num = goldLoan.getTrans_mode();
        if (num != null && num.intValue() == 3) {
            offerType.element = 1;
        }

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CashbackSuspendBlock(this, offerType, goldLoan, showCashBack, null));
    }

    /**
     * Net payable amount for a single loan: total payable minus any cashback or waiver.
     */
    public final long netPayingAmount(GoldLoan loan) {
        long payingAmount = loan.getPayingAmount();
        // Cashback is checked first, so when both the cashback and waiver flags are set, only the
        // cashback is subtracted. For example, a paying amount of 10000 with cashback 500 gives
        // 9500.
        if (loan.getCashbackApplicability()) {
            return payingAmount - loan.getCashbackoffervalue();
        }
        if (loan.getInterestWaiverkApplicability()) {
            // The waiver takes off the interest saved: paying 10000, with interest 1200 before the
            // waiver and 900 after it, gives 10000 - 300 = 9700. No lower bound is applied, so a
            // discount larger than the paying amount yields a negative figure.
            return payingAmount - (LoanDurationUtils.interestBeforeWaiver(loan) - loan.getInterestAfterWaiver());
        }
        return payingAmount;
    }

    /**
     * Joins unit code, product short name and loan number with slashes, so unit U1, type GL and
     * number 42 give U1/GL/42. The unit code must be non-null, because StringBuilder's String
     * constructor throws on null; a null short name is appended as the text null.
     */
    public final String buildLoanKey(GoldLoan loan) {
        String loanKey = new StringBuilder(loan.getUnit_code()).append("/").append(loan.getPtype_short_name())
                .append("/").append(loan.getLoan_number()).toString();
        Intrinsics.checkNotNullExpressionValue(loanKey, "toString(...)");
        return loanKey;
    }

    /**
     * Sum of net paying amounts across goldLoans.
     */
    public final long getTotalPayingAmount() {
        // Only goldLoans is walked, not the filtered or selected lists. An empty list gives 0, and
        // a null entry makes checkNotNull throw before anything is returned. Loans netting 9500
        // and 9700 total 19200.
        long sum = 0;
        for (GoldLoan loan : goldLoans) {
            Intrinsics.checkNotNull(loan);
            sum += netPayingAmount(loan);
        }
        return sum;
    }

    // ---- written from the gold-loans list's calls ----

    /** The customer whose loans are listed (the user, or a linked customer searched for). */
    public String customerId;
    public String muthootId;
    public String accountNumber;
    /** What the last payment came back with: the gateway's status and the transaction's id. */
    public String pgStatus;
    public String transactionId;
    /** The discounts of the payment being made, summed over its loans. */
    public long totalCashback;
    public long totalInterestWaiver;
    public int totalPlCashback;
    public boolean isPlCashbackApplied;

    public AmountFormatter getFormatter() {
        return paymentProvider;
    }

    public LiveData<Boolean> getLoadingState() {
        return _loadingState;
    }

    public LiveData<String> getErrorMessage() {
        return _errorMessage;
    }

    public LiveData<ArrayList<GetLinkedCustomersResponse>> getGoldLoansResult() {
        return _goldLoansResult;
    }

    public LiveData<Object> getNavigationEvent() {
        return _navigationEvent;
    }

    public LiveData<ValidatePaymentResponse> getPaymentResult() {
        return _paymentResult;
    }

    public LiveData<ScratchCard> getCashbackResult() {
        return _cashbackResult;
    }

    public LiveData<String> getSnackbarMessage() {
        return _snackbarMessage;
    }

    public LiveData<Boolean> getIsProgressVisible() {
        return _isProgressVisible;
    }

    /** What is paid on a loan: the amount the user chose for it. */
    public final long principalToPay(GoldLoan loan) {
        // Unlike netPayingAmount, this takes nothing off, so paying 10000 with cashback 500 still
        // gives 10000.
        return loan.getPayingAmount();
    }

    /** The customer's linked customers, then the user's own loans. */
    public final void loadLoansApi() {
        // The muthoot id is read from userRepository.user at call time and passed by value to the
        // LINKED_CUSTOMERS call, so a later change to the user does not change this launch's
        // argument.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GoldLoansCall(this, GoldLoansCall.LINKED_CUSTOMERS, userRepository.user.getMuthootId(), null));
    }

    /** The loans of the customer with this id (the user's own, or a linked customer's). */
    public final void searchCustomer(String muthootId) {
        // Same call type in SEARCH mode; the id is not validated here, so a null or blank id is
        // passed through unchanged.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GoldLoansCall(this, GoldLoansCall.SEARCH, muthootId, null));
    }

    /** Checks the payments with the server; its answer (with the gateway's details) goes to paymentResult. */
    public final void submitPayments(java.util.List<Payment> payments) {
        // The caller's list object itself goes to the PAYMENTS call; no copy is made here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GoldLoansCall(this, GoldLoansCall.PAYMENTS, payments, null));
    }

    /** A quick-pay customer without a customer id: the loan handed over is the one listed. */
    public final void submitLeadAmount(GoldLoan loan, boolean isPlSelected) {
        // The loan object goes to the call in QUICK_PAY_LOAN mode; the method returns as soon as
        // the coroutine is launched.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new GoldLoansCall(this, GoldLoansCall.QUICK_PAY_LOAN, loan, null));
    }
}
