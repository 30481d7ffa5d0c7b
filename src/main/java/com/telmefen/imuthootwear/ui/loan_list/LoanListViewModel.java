package com.telmefen.imuthootwear.ui.loan_list;

import app.network.NetworkState;

import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import k2.Intrinsics;

import w2.J_2;
import w2.z_2;

public final class LoanListViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final J_2 _state;

    public LoanListViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        // The state starts at NetworkState.INITIAL, and no separate stateFlow field exposes it
        // here.
        this._state = z_2.b(NetworkState.INITIAL);
    }
}
