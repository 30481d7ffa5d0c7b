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
}
