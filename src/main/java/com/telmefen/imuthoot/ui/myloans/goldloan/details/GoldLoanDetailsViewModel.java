/*
 * Keeps the gold-loan details screen's state across view recreation: the loan shown, LiveData
 * channels for results, and payment figures. setGoldLoan stores the loan and starts a coroutine
 * for it. Topup eligibility, statement e-mail, payment validation and IPL renewal each go through
 * launch as a numbered request kind with its arguments. computePayableAmount and getLoanReference
 * are plain calculations on a GoldLoan, and getLoanTitle, getTotalAmount and fetchLoanDetails
 * forward to them or to setGoldLoan.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.details;

import kotlinx.coroutines.BuildersKt;

import aa.SetGoldLoanBlock;

import androidx.lifecycle.MutableLiveData;

import com.telmefen.imuthoot.data.api.request.Payment;
import com.telmefen.imuthoot.data.api.response.BranchDetailsResponse;
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse;
import java.util.ArrayList;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.data.model.GoldLoan;

import repository.UserRepository;

import loanutils.LoanDurationUtils;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GoldLoanDetailsViewModel extends ViewModel {
    
    public final UserRepository userRepository;
    
    /**
     * Unlike userRepository, it is not checked for null in the constructor.
     */
    public final AmountFormatter formatter;
    
    public final MutableLiveData detailsState;
    
    public final MutableLiveData paymentState;
    
    public final MutableLiveData cashbackState;
    
    public final MutableLiveData upiState;
    
    public final MutableLiveData yesBankState;
    
    public final MutableLiveData errorState;
    
    public final MutableLiveData loadingState;
    
    public final MutableLiveData successState;
    
    public final MutableLiveData navigationState;
    
    public long payableAmount;
    
    public long cashbackValue;
    
    public int paymentMode;
    
    public int selectedOption;
    
    public String selectedOptionLabel;
    
    public boolean isCashbackApplied;
    
    public String amountText;
    
    public String feeText;
    
    public boolean isProcessing;
    
    /**
     * Non-null from construction: it starts as a GoldLoan built mostly from nulls and zeros, and
     * setGoldLoan replaces it.
     */
    public GoldLoan goldLoan;
    
    public UPI upi;
    
    public GooglePay googlePay;
    
    public YesBankUPI yesBankUpi;
    
    public String upiId;
    
    public String upiName;
    
    public GoldLoanDetailsViewModel(UserRepository userRepository, AmountFormatter formatter) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.formatter = formatter;
        // The two texts start as "0" rather than null.
        amountText = "0";
        feeText = "0";
        detailsState = new MutableLiveData();
        paymentState = new MutableLiveData();
        cashbackState = new MutableLiveData();
        upiState = new MutableLiveData();
        yesBankState = new MutableLiveData();
        errorState = new MutableLiveData();
        loadingState = new MutableLiveData();
        successState = new MutableLiveData();
        navigationState = new MutableLiveData();
        goldLoan = new GoldLoan(null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L,
                false, false, null, null, null, 0, null, null, null, -1, 1073741823, null);
    }
    
    /**
     * The loan is stored before the coroutine starts, so goldLoan read right after this call is
     * already the new one. Each call starts another coroutine without cancelling earlier ones, and
     * all of them end when the view model is cleared.
     */
    public final void setGoldLoan(GoldLoan goldLoan, boolean isBnplLoan) {
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoan");
        this.goldLoan = goldLoan;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetGoldLoanBlock(this, goldLoan, isBnplLoan, null));
    }
    
    /**
     * Cashback, when applicable, takes precedence over the interest waiver; with neither, the
     * paying amount comes back unchanged. For example, paying 10000 with cashback 500 gives 9500.
     * With no cashback but a waiver where interest 800 falls to 300, the discount is also 500 and
     * the result is again 9500.
     */
    public final long computePayableAmount(GoldLoan goldLoan) {
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoan");
        long payingAmount = goldLoan.getPayingAmount();
        long discount;
        if (goldLoan.getCashbackApplicability()) {
            discount = goldLoan.getCashbackoffervalue();
        } else {
            if (!goldLoan.getInterestWaiverkApplicability()) {
                return payingAmount;
            }
            discount = LoanDurationUtils.calculateInterest(goldLoan) - goldLoan.getInterestAfterWaiver();
        }
        // There is no lower bound: a discount above the paying amount gives a value below zero.
        payingAmount -= discount;
        return payingAmount;
    }
    
    /**
     * Joins unit code, product short name and loan number with slashes; for example "U1", "GL" and
     * "42" give "U1/GL/42".
     */
    public final String getLoanReference(GoldLoan goldLoan) {
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoan");
        String reference = new StringBuilder(goldLoan.getUnit_code()).append("/").append(goldLoan.getPtype_short_name())
                .append("/").append(goldLoan.getLoan_number()).toString();
        Intrinsics.checkNotNullExpressionValue(reference, "toString(...)");
        return reference;
    }

    // ---- written from the gold-loan details' calls ----

    /** A repay sheet is open for the loan. */
    public boolean isRepayInitiated;
    /** What the last payment came back with: the gateway's status and the transaction's id. */
    public String pgStatus;
    public String transactionId;
    /** What paying the loan takes with and without its principal. */
    public long payableWithPrincipal;
    public long payableWithoutPrincipal;
    /** The discounts of the payment being made. */
    public long cashbackAmount;
    public long waiverAmount;
    public int plCashbackAmount;
    public boolean isPlCashbackApplied;
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<BranchDetailsResponse> branchDetails = new MutableLiveData<>();
    public final MutableLiveData<LoanDetailsResponse> loanDetails = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<Object>> transactionHistory = new MutableLiveData<>();
    // Each opens the payment options once (not again when the details come back into view).
    public final MutableLiveData<ValidatePaymentResponse> validatePaymentResponse = new myloans.OnceLiveData<>();
    public final MutableLiveData<ValidatePaymentResponse> iplRenewResponse = new myloans.OnceLiveData<>();
    /** The IPL renewal's figures on each scheme (the IPL renewal screen opens with them, once). */
    public final MutableLiveData<ArrayList<com.telmefen.imuthoot.data.api.response.IplRenewDetailsResponse>> iplRenewDetails = new myloans.OnceLiveData<>();
    public final MutableLiveData<Boolean> topupEligibility = new MutableLiveData<>();
    public final MutableLiveData<String> statementMessage = new MutableLiveData<>();

    /**
     * Gives the same text as getLoanReference.
     */
    public final String getLoanTitle(GoldLoan goldLoan) {
        return getLoanReference(goldLoan);
    }

    /** What the customer pays now on the loan: the amount chosen less the cashback or the waiver. */
    public final long getTotalAmount(GoldLoan goldLoan) {
        return computePayableAmount(goldLoan);
    }

    /** The loan whose details are shown: it is held and its details fetched (loanDetails). */
    public final void fetchLoanDetails(GoldLoan goldLoan, boolean isPersonalLoan) {
        setGoldLoan(goldLoan, isPersonalLoan);
    }

    public final void checkTopupEligibility(GoldLoan goldLoan) {
        // Kind 0, with the loan as the only argument.
        launch(0, new Object[]{goldLoan});
    }

    /** The loan's statement (type 0 all, else for the period from startDate to endDate) to the user's e-mail. */
    public final void emailStatement(long loanAdvanceId, String username, int statementType, String startDate, String endDate) {
        // Kind 1; loanAdvanceId and statementType are boxed to Long and Integer in the array, in
        // the order given.
        launch(1, new Object[]{loanAdvanceId, username, statementType, startDate, endDate});
    }

    public final void validatePayment(java.util.List<Payment> payments) {
        // Kind 2, with the payment list as given.
        launch(2, new Object[]{payments});
    }

    /** The loan renewed by paying its interest (IPL): its figures on each scheme go to iplRenewDetails. */
    public final void renewByIpl(String loanAdvanceId, String schemeId) {
        // Kind 3, with the advance and scheme ids.
        launch(3, new Object[]{loanAdvanceId, schemeId});
    }

    /**
     * Each request becomes its own coroutine in viewModelScope, so repeated or overlapping calls
     * are not merged. Each public method passes its own kind, 0 to 3, with its inputs packed by
     * position.
     */
    private void launch(int kind, Object[] arguments) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DetailsCall(this, kind, arguments, null));
    }
}
