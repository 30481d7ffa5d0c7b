package com.telmefen.imuthoot.ui.homepostlogin.services;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import runtime.NullChecks;

/**
 * Holds only the user repository, which ServicesFragment reads before a feature-flag check.
 */
public final class ServicesViewModel extends ViewModel {
    public final UserRepository userRepository;

    public ServicesViewModel(UserRepository userRepository) {
        NullChecks.checkParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
