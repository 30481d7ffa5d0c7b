package com.telmefen.imuthootwear.ui;

import security.Rsa;

import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import k2.Intrinsics;

public final class MainActivityViewModel extends ViewModel {
    public final UserRepository userRepository;

    /**
     * Both arguments must be non-null, and the checks throw before any field is assigned.
     */
    public MainActivityViewModel(UserRepository userRepository, Rsa rsa) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(rsa, "rsa");
        this.userRepository = userRepository;
    }
}
