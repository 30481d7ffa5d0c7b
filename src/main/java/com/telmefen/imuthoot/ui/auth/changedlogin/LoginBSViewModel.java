/*
 * Holds the login sheet's repository, two result channels and a pending mobile number. The
 * constructor null-checks the repository and the provider but keeps only the repository, and
 * neither channel has a value until one is posted.
 */
package com.telmefen.imuthoot.ui.auth.changedlogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class LoginBSViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData errorResult;
    /**
     * Starts null, and nothing in this class assigns it.
     */
    public String pendingMobileNumber;
    public final MutableLiveData successResult;

    public LoginBSViewModel(UserRepository repository, InputValidator inputValidator, DependencyProvider provider) {
        super();
        Intrinsics.checkNotNullParameter(repository, "userRepository");
        Intrinsics.checkNotNullParameter(provider, "resourcesProvider");
        this.userRepository = repository;
        this.errorResult = new MutableLiveData();
        this.successResult = new MutableLiveData();
    }
}
