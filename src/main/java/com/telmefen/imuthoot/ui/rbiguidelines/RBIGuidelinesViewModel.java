/*
 * Holds the user repository and the live data the guidelines screen observes. The activity
 * launches the load in this view model's scope and reads guidelinesLiveData.
 */
package com.telmefen.imuthoot.ui.rbiguidelines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RBIGuidelinesViewModel extends ViewModel {
    public final UserRepository userRepository;
    /**
     * Starts with no value, so observers receive nothing until a value is set.
     */
    public final MutableLiveData guidelinesLiveData;

    public RBIGuidelinesViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        guidelinesLiveData = new MutableLiveData();
    }
}
