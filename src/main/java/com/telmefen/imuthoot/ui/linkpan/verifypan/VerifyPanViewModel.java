/*
 * Holds a user repository, an InputValidator and a DependencyProvider, plus a message LiveData
 * that VerifyPanFragment observes on its view lifecycle.
 */
package com.telmefen.imuthoot.ui.linkpan.verifypan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyPanViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final InputValidator profileRepository;
    public final DependencyProvider resourcesProvider;
    public final MutableLiveData messageLiveData = new MutableLiveData();

    /**
     * Only userRepository and resourcesProvider are null-checked; profileRepository is stored as
     * given.
     */
    public VerifyPanViewModel(UserRepository userRepository, InputValidator profileRepository, DependencyProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;
        this.resourcesProvider = resourcesProvider;
    }
}
