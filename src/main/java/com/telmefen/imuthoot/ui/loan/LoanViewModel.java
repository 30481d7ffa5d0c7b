/*
 * Holds the UserRepository, which Kotlin's parameter check rejects when null, along with a fixed
 * page size of 100 and a MutableLiveData for loan data that starts with no value.
 */
package com.telmefen.imuthoot.ui.loan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoanViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final int pageSize = 100;
    public final MutableLiveData loanData;

    public LoanViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.loanData = new MutableLiveData();
    }
}
