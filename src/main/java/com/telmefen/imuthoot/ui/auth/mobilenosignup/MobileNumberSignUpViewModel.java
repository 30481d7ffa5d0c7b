/*
 * Holds the input state of the mobile-number sign-up step and starts the OTP request for it. The
 * constructor creates the LiveData holders for the OTP response, error text and loading flag, and
 * sets every string field to empty so none starts as null. requestOtp records the number and then
 * launches a RequestOtpBlock on viewModelScope, which cancels the request when the view model is
 * cleared.
 */
package com.telmefen.imuthoot.ui.auth.mobilenosignup;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import validation.InputValidator;

import providers.DependencyProvider;

import repository.UserRepository;

import signup.RequestOtpBlock;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MobileNumberSignUpViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final InputValidator inputValidator;
   public final DependencyProvider resourcesProvider;
   public final MutableLiveData otpResponse;
   public final MutableLiveData errorMessage;
   public final MutableLiveData isLoading;
   public final int signUpFlowType;
   public String mobileNumber;
   public String otp;
   public String referenceId;
   public String customerName;
   public String customerId;

   public MobileNumberSignUpViewModel(UserRepository userRepository, InputValidator inputValidator, DependencyProvider resourcesProvider) {
      super();
      this.userRepository = userRepository;
      this.inputValidator = inputValidator;
      this.resourcesProvider = resourcesProvider;
      this.otpResponse = new MutableLiveData();
      this.errorMessage = new MutableLiveData();
      this.isLoading = new MutableLiveData();
      this.signUpFlowType = 1;
      this.mobileNumber = "";
      this.otp = "";
      this.referenceId = "";
      this.customerName = "";
      this.customerId = "";
   }

   public final void requestOtp(String mobileNumber, String otpType) {
      // The number is saved before the launch, so the field already holds it while the coroutine
      // runs; a later call replaces it.
      this.mobileNumber = mobileNumber;
      // Runs the OTP request in the view model's coroutine scope.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestOtpBlock(this, mobileNumber, otpType, null));
   }
}
