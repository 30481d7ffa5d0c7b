/*
 * Holds the statement screen's state: the loan list the adapter shows, the loan chosen for
 * sending, and two LiveData streams the fragment observes for loading loans and sending email; the
 * repository must not be null.
 */
package com.telmefen.imuthoot.ui.homepostlogin.services.statementonemail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.GoldLoan;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class StatementOnEmailViewModel extends ViewModel {
    /**
     * Read by sendStatementEmail, which throws if it is still null at that point.
     */
    public GoldLoan selectedLoan;
    public final UserRepository userRepository;
    public ArrayList goldLoans;
    public final MutableLiveData loanState;
    public final MutableLiveData emailState;

    public StatementOnEmailViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        goldLoans = new ArrayList<>();
        loanState = new MutableLiveData();
        emailState = new MutableLiveData();
    }
}
