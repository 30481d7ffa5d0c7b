/*
 * Holds the link-account state: the user repository, the stored customer ID and mobile number, and
 * five LiveData channels for OTP request, error, loading, current step and step changes, all
 * created with no value.
 */
package com.telmefen.imuthoot.ui.linkaccount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import preferences.UserPreference;

import repository.UserRepository;

public final class LinkAccountViewModel extends ViewModel {
  public final UserRepository userRepository;

  public final MutableLiveData otpRequestState;

  public final MutableLiveData errorState;

  public final MutableLiveData loadingState;

  public final MutableLiveData currentStep;

  public final MutableLiveData stepChange;

  public String customerId;

  public String mobileNumber;

  public LinkAccountViewModel(UserRepository userRepository,
      UserPreference userPreference) {
    super();
    this.userRepository = userRepository;
    this.otpRequestState = new MutableLiveData();
    this.errorState = new MutableLiveData();
    this.loadingState = new MutableLiveData();
    this.currentStep = new MutableLiveData();
    this.stepChange = new MutableLiveData();
    // Start as empty strings rather than null, so readers such as the activity's OTP calls get ""
    // until a value is stored.
    this.customerId = "";
    this.mobileNumber = "";
  }
}
