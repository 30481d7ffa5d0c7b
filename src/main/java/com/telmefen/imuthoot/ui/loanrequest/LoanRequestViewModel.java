/*
 * Holds the UserRepository, which is rejected when null at construction, and five MutableLiveData
 * fields that start with no value. LoanRequestFragment observes all five from onViewCreated with
 * its view lifecycle owner, so values set here reach it only while that view is active.
 */
package com.telmefen.imuthoot.ui.loanrequest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoanRequestViewModel extends ViewModel {
    public final MutableLiveData errorData = new MutableLiveData();
    public final MutableLiveData loadingData = new MutableLiveData();
    public final MutableLiveData messageData = new MutableLiveData();
    public final MutableLiveData loanRequestsData = new MutableLiveData();
    public final MutableLiveData submitData = new MutableLiveData();
    public final UserRepository userRepository;

    public LoanRequestViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
