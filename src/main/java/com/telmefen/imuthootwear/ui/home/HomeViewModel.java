/*
 * View model for the home screen holding the user repository and a state flow that starts at
 * NetworkState.INITIAL. logout() replaces the repository's cached user with an empty User and
 * clears its stored state.
 */
package com.telmefen.imuthootwear.ui.home;

import app.network.NetworkState;

import app.session.UserRepository;

import androidx.lifecycle.ViewModel;

import com.telmefen.imuthootwear.data.model.User;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HomeViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final MutableStateFlow _state;

    public HomeViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        this._state = StateFlowKt.MutableStateFlow(NetworkState.INITIAL);
    }

    // Resets the cached user and wipes the stored preferences
    public final void logout() {
        UserRepository repository = this.userRepository;
        // A fresh User rather than null, so code reading repository.user after logout gets an
        // empty object.
        repository.user = new User();
        repository.storage.state.edit().clear().apply();
    }
}
