package com.telmefen.imuthoot.ui.hlquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GatewayDetails;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the form state and three LiveData streams. The fragment observes payeeData and
 * paymentStatus.
 */
public final class HLQuickPayViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final InputValidator paymentDataSource;
    public final DependencyProvider resourcesProvider;
    public final MutableLiveData payeeData;
    public final MutableLiveData paymentStatus;
    public final MutableLiveData messageData;
    public String vpa;
    public String amount;
    public String remarks;
    public String payeeName;
    public String selectedOption;
    public GooglePay googlePay;
    public UPI upi;
    public YesBankUPI yesBankUpi;
    public String transactionRef;
    public int selectedMode;
    public String transactionId;
    /** The loan's upload id that a payment is started against, and the payment options offered for it. */
    public String xlUploadId = "";
    public GatewayDetails gatewayDetails;
    /** The gateway token the server issued with the transaction, and the gateway's answer reported back. */
    public String techprocessToken;
    public String gatewayResponse = "";

    /**
     * Only userRepository and resourcesProvider are null-checked; c is stored as given.
     */
    public HLQuickPayViewModel(UserRepository userRepository, InputValidator c, DependencyProvider resourcesProvider) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.paymentDataSource = c;
        this.resourcesProvider = resourcesProvider;
        payeeData = new MutableLiveData();
        paymentStatus = new MutableLiveData();
        messageData = new MutableLiveData();
        // These strings start empty, not null. selectedOption, the payment objects and
        // transactionId stay null, and selectedMode stays 0 until set.
        vpa = "";
        amount = "";
        remarks = "";
        payeeName = "";
        transactionRef = "";
    }

    /** Checks the loan number, date of birth and EMI entered (vpa, remarks, payeeName). */
    public final void validateDetails() {
        launch(0, "");
    }

    /** Sends the OTP for the loan to the mobile number its check gave. */
    public final void sendOtpRequest(String loanNumber, String mobileNumber) {
        this.vpa = loanNumber;
        this.amount = mobileNumber;
        launch(1, "");
    }

    /** Starts a payment of that amount on the loan. */
    public final void saveTransaction(String amount) {
        launch(2, amount);
    }

    /** Asks whether the payment of that transaction (the one started, when none is named) arrived. */
    public final void checkPaymentStatus(String transactionId) {
        launch(3, transactionId);
    }

    private void launch(int kind, String argument) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new HLQuickPayCall(this, kind, argument, null));
    }
}
