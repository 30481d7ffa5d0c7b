package com.telmefen.imuthoot.ui.settings.changepassword;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

/**
 * ViewModel responsible for handling the "Change Password" feature.
 */
public final class ChangePasswordViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final InputValidator passwordPolicy;
    public final DependencyProvider resourcesProvider;

    /**
     * Observed by ChangePasswordFragment on its view lifecycle. It starts with no value.
     */
    public final MutableLiveData changeResult;

    /**
     * All three flags start false. The constructor never sets them.
     */
    public boolean isCurrentPasswordValid;
    public boolean isNewPasswordValid;
    public boolean isConfirmPasswordValid;

    public ChangePasswordViewModel(UserRepository userRepository, InputValidator inputPolicy, DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.passwordPolicy = inputPolicy;
        this.resourcesProvider = resourcesProvider;
        this.changeResult = new MutableLiveData();
    }
}
