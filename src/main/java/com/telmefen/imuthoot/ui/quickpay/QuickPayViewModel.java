/*
 * Holds the user repository for the quick pay screen. The fragment reads it here before checking a
 * feature flag, and the constructor rejects a null repository.
 */
package com.telmefen.imuthoot.ui.quickpay;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class QuickPayViewModel extends ViewModel {
    public final UserRepository userRepository;

    public QuickPayViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
