/*
 * Holds the state of one gold-loan renewal: the scheme, loan number, gateway objects, a working
 * goldLoan and the renewal details, plus LiveData streams whose getters type their values as Event
 * wrappers. applyLoanDetails copies a loan-details response onto a GoldLoan in place, and
 * updateLoanDetails returns that same object. renewLoan and validateLoan both launch RenewCall.
 * The PayGov route takes two steps: renewNow launches PayGovRenewalCall in ORDER mode, and
 * verifyGcr later launches it in VERIFY mode with the order id and the gateway's answer. Every
 * call runs in viewModelScope with this ViewModel passed in.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.loanrenew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.LoanDetailsResponse;
import com.telmefen.imuthoot.data.api.response.LoanRenewalDetailsResponse;
import com.telmefen.imuthoot.data.api.response.Scheme;
import com.telmefen.imuthoot.data.api.response.ScratchCard;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;
import com.telmefen.imuthoot.data.model.GoldLoan;

import repository.UserRepository;

import provider.TransactionUserProvider;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import com.telmefen.imuthoot.data.api.response.PGVerificationResponse;
import com.telmefen.imuthoot.data.api.response.ScratchCardResponse;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import com.telmefen.imuthoot.data.api.response.ValidatePaymentResponse;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoanRenewViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final TransactionUserProvider transactionUserProvider;

    public final MutableLiveData _loadingState = new MutableLiveData();

    public final MutableLiveData _errorMessage = new MutableLiveData();

    public final MutableLiveData _renewalResult = new MutableLiveData();

    public final MutableLiveData _navigationEvent = new MutableLiveData();

    public final MutableLiveData _paymentResult = new MutableLiveData();

    public final MutableLiveData _snackbarMessage = new MutableLiveData();

    public final MutableLiveData _scratchCardResult = new MutableLiveData();

    public final MutableLiveData _isProgressVisible = new MutableLiveData();

    public Scheme scheme;

    public String loanNumber;

    public GooglePay googlePay;

    public YesBankUPI yesBankUpi;

    public UPI upi;

    public int selectedTab;

    public GoldLoan goldLoan;

    public LoanRenewalDetailsResponse renewalDetails;

    public ScratchCard scratchCard;

    public LoanRenewViewModel(UserRepository userRepository, TransactionUserProvider transactionUserProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(transactionUserProvider, "transactionUserProvider");
        this.userRepository = userRepository;
        this.transactionUserProvider = transactionUserProvider;

        // goldLoan starts as an empty placeholder, with object slots null, numbers 0 and flags
        // false apart from the trailing literals passed as given. Its getters return those blanks
        // until it is replaced or filled.
        goldLoan = new GoldLoan( null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, null, null, null, null, null, null, 0, 0L, 0, 0, null, null, 0, 0L, false, false, null, null, null, 0, null, null, null,-1, 1073741823, null);
        // Created but not stored
        new MutableLiveData();
    }

    /**
     * Applies loan details response values onto the goldLoan domain object.
     */
    public final void applyLoanDetails(GoldLoan goldLoan, LoanDetailsResponse response) {
        // response is not null-checked, so a null response throws NullPointerException at the
        // first getter. The loan is changed in place, and most fields are overwritten with
        // whatever the response holds, nulls included.
        Intrinsics.checkNotNullParameter(goldLoan, "goldLoanObj");

        goldLoan.setCustomerid(response.getCustomerid());
        goldLoan.setLoan_advanceid(response.getLoan_advanceid());
        goldLoan.setCash_pmt_allowed(response.getCash_pmt_allowed());
        goldLoan.setEmi_amount(response.getEmi_amount());
        goldLoan.setInt_computed_date(response.getInt_computed_date());
        goldLoan.setInterest_paid(response.getInterest_paid());
        goldLoan.set_pan_verified(response.is_pan_verified());
        goldLoan.setCashbackoffervalue(response.getCashbackoffervalue());
        goldLoan.setDeduct_amount(response.getDeduct_amount());
        goldLoan.setLoan_tenure(response.getLoan_tenure());
        goldLoan.setNet_weight(response.getNet_weight());
        goldLoan.setOdg_balance_amount(response.getOdg_balance_amount());
        goldLoan.setOdg_min_interest(response.getOdg_min_interest());
        goldLoan.setOrnament_photo(response.getOrnament_photo());
        goldLoan.setParent_loan_number(response.getParent_loan_number());

        Long payableCharges = response.getPayable_charges();
        // A missing payable_charges value becomes 0 rather than null.
        goldLoan.setPayable_charges(payableCharges != null ? payableCharges : 0L);

        goldLoan.setPayable_interest(response.getPayable_interest());
        goldLoan.setPayable_principal(response.getPayable_principal());
        goldLoan.setPeriod_type(response.getPeriod_type());
        goldLoan.setPrincipal_paid(response.getPrincipal_paid());
        goldLoan.setSchemeid(response.getSchemeid());
        goldLoan.setUnit_name(response.getUnit_name());
        goldLoan.setInvestmentType(response.getInvestment_type());

        Integer principalAllowedDigitalTrxn = response.is_prncpal_allwed_digital_trxn();
        // A missing principal-allowed flag becomes 1, while an explicit 0 is kept.
        goldLoan.setPrncpalAllwedDigitalTrxn(principalAllowedDigitalTrxn != null ? principalAllowedDigitalTrxn.intValue() : 1);

        goldLoan.setUtilizedAmount(response.getUtilized_amount());
        goldLoan.setTotalOutstandingAmount(response.getTotaloutstanding_amount());

        String interest_rate = response.getInterest_rate();
        // Unlike most fields, interest_rate keeps the loan's current value when the response has
        // none: a loan rate of 12.5 and a null in the response leave 12.5.
        if (interest_rate == null) {
            interest_rate = goldLoan.getInterest_rate();
        }
        goldLoan.setInterest_rate(interest_rate);

        String principalAmountLimit = response.getPrincipalamountlimit();
        // principalAmountLimit follows the same rule and keeps its current value when the response
        // has none.
        if (principalAmountLimit == null) {
            principalAmountLimit = goldLoan.getPrincipalAmountLimit();
        }
        goldLoan.setPrincipalAmountLimit(principalAmountLimit);
    }

    // ---- written from the renewal screens' calls ----

    /** The answer to a renewal's payment check, which the details screen takes to the payment screen. */
    public final MutableLiveData<ValidatePaymentResponse> renewPaymentResponse = new MutableLiveData<>();

    public LiveData<Boolean> getLoadingState() {
        return _loadingState;
    }

    public LiveData<String> getErrorMessage() {
        return _errorMessage;
    }

    /**
     * The backing fields are raw MutableLiveData, so these Event type parameters are not enforced
     * when values are posted.
     */
    public LiveData<Event<kotlin.Pair<String, String>>> getRenewalResult() {
        return _renewalResult;
    }

    public LiveData<Event<Bundle>> getNavigationEvent() {
        return _navigationEvent;
    }

    public LiveData<Event<GenericResponse<PGVerificationResponse>>> getPaymentResult() {
        return _paymentResult;
    }

    public LiveData<Event<String>> getSnackbarMessage() {
        return _snackbarMessage;
    }

    public LiveData<Event<ScratchCardResponse>> getScratchCardResult() {
        return _scratchCardResult;
    }

    public LiveData<Boolean> getIsProgressVisible() {
        return _isProgressVisible;
    }

    /** The loan with the figures of its details. */
    public GoldLoan updateLoanDetails(GoldLoan loan, LoanDetailsResponse response) {
        // The loan passed in is the object returned, changed in place; no copy is made, so anyone
        // already holding it sees the new figures.
        applyLoanDetails(loan, response);
        return loan;
    }

    /** Renews the loan on the scheme: its payment goes to renewPaymentResponse. */
    public void renewLoan(GoldLoan loan, Scheme scheme) {
        // Returns as soon as RenewCall is launched, before any answer arrives.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new RenewCall(this, loan, scheme, null));
    }

    /** The same renewal, started from the loans list. */
    public void validateLoan(GoldLoan loan, Scheme scheme) {
        // Adds no check of its own; it behaves exactly like renewLoan.
        renewLoan(loan, scheme);
    }

    /** Starts the renewal through the PayGov gateway: the order is booked and its id and amount come back (renewalResult). */
    public void renewNow(MyLoansActivity activity, RenewalOrder order, String deviceInfo) {
        // The order and the device info travel untyped in one Object array, in that order, and
        // nothing here checks their types.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PayGovRenewalCall(this, PayGovRenewalCall.ORDER, new Object[]{order, deviceInfo}, null));
    }

    /** Checks with the server what the gateway answered for the renewal's order (paymentResult). */
    public void verifyGcr(String errorMessage, String errorCode, String orderId, String pgTransactionId, String authTransactionId,
                          String referenceNumber, String amount, String remarks) {
        // The eight strings travel untyped in one Object array in parameter order, from the error
        // message to the remarks. The order id ties this check to the order booked through
        // renewNow.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new PayGovRenewalCall(this, PayGovRenewalCall.VERIFY,
                        new Object[]{errorMessage, errorCode, orderId, pgTransactionId, authTransactionId, referenceNumber, amount, remarks}, null));
    }
}
