/*
 * Holds the state behind the loans screen: the user repository, a loanType that starts at 1 and is
 * read when My Loans opens, and the loans LiveData that the fragment observes.
 */
package com.telmefen.imuthoot.ui.homepostlogin.myloansection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class MyLoansViewModel extends ViewModel {
    public final UserRepository userRepository;
    public int loanType;
    public final MutableLiveData loans;

    public MyLoansViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        loanType = 1;
        loans = new MutableLiveData();
    }
}
