/*
 * Holds the BNPL listing's state in a ViewModel so it outlives view recreation: the loans list,
 * which the fragment clears and hands to its adapter, and loadState, which the fragment observes.
 * A null userRepository throws at construction.
 */
package com.telmefen.imuthoot.ui.myloans.bnpl.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BNPLListingViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final ArrayList loans;
    public final MutableLiveData loadState;

    public BNPLListingViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.loans = new ArrayList<>();
        this.loadState = new MutableLiveData();
    }
}
