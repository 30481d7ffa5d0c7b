/*
 * Holds the loan-details screen's state: the repository it is built with, a loan number that
 * starts empty, and the LiveData the fragment observes.
 */
package com.telmefen.imuthoot.ui.vlquickpay.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class VLQuickPayLoanDetailsViewModel extends ViewModel {
    public final UserRepository userRepository;

    public String loanNumber;

    /**
     * The fragment observes this with its view lifecycle owner, so values posted here reach the
     * screen only while its view exists.
     */
    public final MutableLiveData detailsLiveData;

    public VLQuickPayLoanDetailsViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        this.loanNumber = "";
        this.detailsLiveData = new MutableLiveData();
    }
}
