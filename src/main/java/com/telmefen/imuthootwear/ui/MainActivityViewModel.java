/*
 * View model for the main activity holding the user repository; both constructor arguments must be
 * non-null or construction throws.
 */
package com.telmefen.imuthootwear.ui;

import app.data.DataStore;
import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivityViewModel extends ViewModel {
    public final UserRepository userRepository;

    public MainActivityViewModel(UserRepository userRepository, DataStore rsa) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(rsa, "rsa");
        this.userRepository = userRepository;
    }
}
