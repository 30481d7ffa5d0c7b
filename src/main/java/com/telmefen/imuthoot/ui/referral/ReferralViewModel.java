/*
 * Holds the referral screen's dependencies and the two LiveData streams that ReferralFragment
 * observes: referralState and shareEvent. The fragment reads the current user through
 * userRepository. The constructor rejects a null userRepository or resourcesProvider but accepts a
 * null inputValidator. selectedIndex starts at 0 and pendingReferral at false.
 */
package com.telmefen.imuthoot.ui.referral;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final InputValidator inputValidator;

    public final DependencyProvider resourcesProvider;


    public final MutableLiveData referralState;

    public final MutableLiveData shareEvent;

    /**
     * This is a boxed Integer, so unlike pendingReferral it can hold null; the constructor starts
     * it at 0.
     */
    public Integer selectedIndex;

    public boolean pendingReferral;

    public ReferralViewModel(UserRepository userRepository, InputValidator inputValidator, DependencyProvider resourcesProvider) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.inputValidator = inputValidator;
        this.resourcesProvider = resourcesProvider;
        this.selectedIndex = 0;
        this.shareEvent = new MutableLiveData();
        this.referralState = new MutableLiveData();
    }

}
