/*
 * Keeps the user repository passed to the constructor, which throws if it is null, and creates one
 * empty, untyped MutableLiveData that callers can set and observe.
 */
package com.telmefen.imuthoot.ui.auth.mpinlogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class MPINLoginViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final MutableLiveData liveData;

    public MPINLoginViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.liveData = new MutableLiveData();
    }
}
