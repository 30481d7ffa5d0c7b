/*
 * Holds the MPIN being entered, which starts as an empty string, next to the user repository it is
 * built with, which must not be null.
 */
package com.telmefen.imuthoot.ui.settings.applock.mpin.set;

import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MpinViewModel extends ViewModel {
    public final UserRepository userRepository;
    public String mpin;

    public MpinViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.mpin = "";
    }
}
