package com.telmefen.imuthoot.ui.vlquickpay.details;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import j8.UserRepository;

/**
 * Holds the loan details state for VLQuickPayLoanDetailsFragment.
 */
public final class VLQuickPayLoanDetailsViewModel extends ViewModel {
    public final UserRepository userRepository;

    public String loanNumber;

    public final Q_2 detailsLiveData;

    public VLQuickPayLoanDetailsViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        // Starts non-null so readers need no null check.
        this.loanNumber = "";
        this.detailsLiveData = new Q_2();
    }
}
