/*
 * Holds the form state and four MutableLiveData event streams that the activity and both fragments
 * observe, with the repository, validator and provider passed in through the constructor.
 */
package com.telmefen.imuthoot.ui.forgotpassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

public final class ForgotPasswordViewModel extends ViewModel {
    public String otp;
    /**
     * Starts empty, not null, so the isEmpty checks in ForgotPasswordActivity work before a number
     * is set; the other strings start null.
     */
    public String mobileNumber = "";
    public String newPassword;
    public String confirmPassword;
    public boolean otpSent;
    public boolean passwordReset;
    public final UserRepository userRepository;
    public final InputValidator sessionManager;
    public final DependencyProvider resourcesProvider;
    /**
     * Observed by ForgotPasswordFragment; resetEvents and errorEvents by the activity,
     * passwordResetEvents by ResetPasswordFragment.
     */
    public final MutableLiveData otpEvents;
    public final MutableLiveData resetEvents;
    public final MutableLiveData passwordResetEvents;
    public final MutableLiveData errorEvents;

    public ForgotPasswordViewModel(
            UserRepository userRepository,
            InputValidator sessionManager,
            DependencyProvider resourcesProvider
    ) {
        super();
        this.userRepository = userRepository;
        this.sessionManager = sessionManager;
        this.resourcesProvider = resourcesProvider;
        this.otpEvents = new MutableLiveData();
        this.resetEvents = new MutableLiveData();
        this.passwordResetEvents = new MutableLiveData();
        this.errorEvents = new MutableLiveData();
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }
}
