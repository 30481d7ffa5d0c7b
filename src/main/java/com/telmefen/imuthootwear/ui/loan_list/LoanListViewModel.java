/*
 * View model for the loan list screen, holding the user repository and a mutable state flow that
 * begins at NetworkState.INITIAL. The constructor throws if the repository is null.
 */
package com.telmefen.imuthootwear.ui.loan_list;

import app.network.NetworkState;

import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoanListViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final MutableStateFlow _state;

    public LoanListViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        this._state = StateFlowKt.MutableStateFlow(NetworkState.INITIAL);
    }
}
