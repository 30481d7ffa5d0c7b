/*
 * Holds the state of the forgot-username flow: the repository, validator and provider passed to
 * its constructor, the entered mobileNumber and the recovered username. The activity and fragment
 * observe its three LiveData streams for messages, OTP-sent and success events.
 */
package com.telmefen.imuthoot.ui.forgotusername;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

public final class ForgotUsernameViewModel extends ViewModel {
    
    public final UserRepository userRepository;
    public final InputValidator preferences;
    public final DependencyProvider resourcesProvider;
    /**
     * Starts empty, and the activity's verifyOtp and resendOtp do nothing while it stays empty.
     */
    public String mobileNumber = "";
    public String username;
    public final MutableLiveData messageEvent;
    public final MutableLiveData otpSentEvent;
    public final MutableLiveData successEvent;
    
    public ForgotUsernameViewModel(UserRepository userRepository, InputValidator preferences, DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.preferences = preferences;
        this.resourcesProvider = resourcesProvider;
        messageEvent = new MutableLiveData();
        otpSentEvent = new MutableLiveData();
        successEvent = new MutableLiveData();
    }
}
