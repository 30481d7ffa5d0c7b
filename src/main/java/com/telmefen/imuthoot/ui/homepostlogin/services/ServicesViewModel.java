/*
 * Gives the services screen its user repository, which onViewCreated uses to reach the feature
 * flags; a null repository is rejected when the view model is constructed.
 */
package com.telmefen.imuthoot.ui.homepostlogin.services;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesViewModel extends ViewModel {
    public final UserRepository userRepository;

    public ServicesViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
