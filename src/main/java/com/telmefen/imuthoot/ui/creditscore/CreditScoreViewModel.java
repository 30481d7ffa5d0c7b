/*
 * Holds the user repository and a score LiveData that the credit score screen observes; isLoaded
 * tells that screen whether to skip its load on start.
 */
package com.telmefen.imuthoot.ui.creditscore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

public final class CreditScoreViewModel extends ViewModel {
    public final UserRepository userRepository;

    public final MutableLiveData scoreLiveData;

    /**
     * Starts false; no code in this class sets it.
     */
    public boolean isLoaded;

    public CreditScoreViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.scoreLiveData = new MutableLiveData();
    }
}
