/*
 * Holds the details screen state: the repository it is given, a loan number that starts empty, and
 * two LiveData fields that the fragment observes for details and messages.
 */
package com.telmefen.imuthoot.ui.hlquickpay.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class HLQuickPayLoanDetailsViewModel extends ViewModel {

    public final UserRepository userRepository;
    public String loanNumber;

    public final MutableLiveData detailsLiveData;

    public final MutableLiveData messageLiveData;

    public HLQuickPayLoanDetailsViewModel(UserRepository userRepository) {
        // Fails at construction if the repository is null.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.loanNumber = "";
        this.detailsLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
    }
}
