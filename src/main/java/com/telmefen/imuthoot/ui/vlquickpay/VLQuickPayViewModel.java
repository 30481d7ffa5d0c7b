package com.telmefen.imuthoot.ui.vlquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.VLRepayGenerateOtpRequest;
import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import providers.DependencyProvider;

import repository.UserRepository;

import validation.InputValidator;

import androidx.lifecycle.ViewModelKt;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import vlquickpaysupport.VLQuickPayCall;

/**
 * Holds the state for the quick-pay flow and exposes four LiveData streams. Only otpStatus is
 * observed by VLQuickPayFragment.
 */
public final class VLQuickPayViewModel extends ViewModel {
    public final UserRepository userRepository;

    public final InputValidator apiClient;

    public final DependencyProvider resourcesProvider;

    public  VLRepayGenerateOtpRequest generateOtpRequest;
    public  VLRepayVerifyOtpResponse verifyOtpResponse;
    public  String sessionId;
    public  String pendingMessage;
    public  int retryCount;
    public  String payeeVpa;
    public  String payeeName;
    public GooglePay googlePay;
    public YesBankUPI yesBankUpi;
    public UPI upi;
    public final MutableLiveData otpStatus;
    public final MutableLiveData upiStatus;
    public final MutableLiveData paymentStatus;
    public final MutableLiveData errorMessage;

    public VLQuickPayViewModel(UserRepository userRepository,
                                InputValidator apiClient,
                                DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.apiClient = apiClient;
        this.resourcesProvider = resourcesProvider;
        // pendingMessage starts empty, while every other reference field starts null and
        // retryCount starts at 0.
        this.pendingMessage = "";
        this.otpStatus = new MutableLiveData();
        this.upiStatus = new MutableLiveData();
        this.paymentStatus = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
    }

    /**
     * Returns null until something assigns the field. The same applies to getVerifyOtpResponse, so
     * callers must handle null.
     */
    public final  VLRepayGenerateOtpRequest getGenerateOtpRequest() {
        return generateOtpRequest;
    }

    public final  VLRepayVerifyOtpResponse getVerifyOtpResponse() {
        return verifyOtpResponse;
    }

    // ---- the vehicle-loan quick pay's steps (VLQuickPayCall runs each call) ----

    /** The form: mobile number, loan number, date of birth (ddMMyyyy) and EMI; the OTP once typed. */
    public VLRepayGenerateOtpRequest vlRepayGenerateOtpRequest;
    /** The loan's dues once the OTP was right (or handed over in "vl_loan_details"). */
    public VLRepayVerifyOtpResponse vlRepayVerifyOTPResponse;
    /** The OTP was sent (a VLRepayGenerateOtpResponse): on to entering it. */
    public final MutableLiveData<Object> vlRepayGenerateOtpResponse = new MutableLiveData<>();
    /** The OTP was right (a VLRepayVerifyOtpResponse): on to the loan's dues. */
    public final MutableLiveData<Object> vlVerifyOtpResponse = new MutableLiveData<>();
    /** The customer verified another way (collateral): on to the loan's dues as well. */
    public final MutableLiveData<Object> vlVerifyCollateralResponse = new MutableLiveData<>();
    /** The payment's outcome as the server recorded it (Boolean: paid or not): on to the receipt. */
    public final MutableLiveData<Object> vlRepayTransactionsResponse = new MutableLiveData<>();
    /** The amount chosen on the dues screen. */
    public double amount;
    /** The gateway's answer ("SUCCESS", "FAILED", "Cancel by user"). */
    public String pgStatus = "";
    /** The server's transaction id of the payment under way. */
    public String transactionId = "";
    /** The gateway details of the payment under way (the options screen's "gateway_details"). */
    public Object gatewayDetails;
    /** 1 OTP, 2 collateral. */
    public int verificationType = 1;

    /** The loan being paid, as the receipt names it. */
    public final SelectedLoan getSelectedVL() {
        return new SelectedLoan(vlRepayVerifyOTPResponse != null ? vlRepayVerifyOTPResponse.getLoan_no()
                : vlRepayGenerateOtpRequest != null ? vlRepayGenerateOtpRequest.getLoan_number() : "");
    }

    /** A loan by its number. */
    public static final class SelectedLoan {
        public final String loan_number;

        public SelectedLoan(String loanNumber) {
            this.loan_number = loanNumber;
        }
    }

    /** The dues as the details screen reads them. */
    public final VLRepayVerifyOtpResponse getVerifyOtpResponse1() {
        return vlRepayVerifyOTPResponse;
    }

    private void launch(int step, String value) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VLQuickPayCall(this, step, value, null));
    }

    /** The form sent: the server checks loan number, mobile number, date of birth and EMI and sends an OTP. */
    public final void generateOtp() {
        launch(VLQuickPayCall.GENERATE_OTP, null);
    }

    /** The OTP typed on the OTP screen. */
    public final void enterPin(String otp) {
        if (vlRepayGenerateOtpRequest != null) {
            vlRepayGenerateOtpRequest.setOtp(otp);
        }
        verifyVLPayOTP();
    }

    public final void verifyVLPayOTP() {
        launch(VLQuickPayCall.VERIFY_OTP, null);
    }

    /** Verification by collateral is not offered by the server: the message says to use the OTP. */
    public final void verifyCollateral(int type) {
        errorMessage.setValue("Use the OTP sent to your mobile number");
    }

    /** The amount chosen: the server records a payment of it (pending) and answers with its gateways. */
    public final void initiatePayment(double chosen) {
        amount = chosen;
        launch(VLQuickPayCall.INITIATE, null);
    }

    /** The gateway's answer: the server records it against the payment (paid only when the gateway said so). */
    public final void updatePayment(String status, int pgType) {
        pgStatus = status == null ? "" : status;
        launch(VLQuickPayCall.UPDATE, String.valueOf(pgType));
    }
}
