package com.telmefen.imuthootwear.ui.home;

import app.network.NetworkState;

import app.session.UserRepository;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;

import com.telmefen.imuthootwear.data.model.User;

import k2.Intrinsics;

import w2.J_2;
import w2.z_2;

public final class HomeViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final J_2 _state;

    public HomeViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        // The state starts at NetworkState.INITIAL before any request is made.
        this._state = z_2.b(NetworkState.INITIAL);
    }

    // Resets the cached user and wipes the stored preferences
    public final void logout() {
        UserRepository repository = this.userRepository;
        // The cached user is replaced before storage is cleared. apply() updates memory at once
        // but writes to disk asynchronously.
        repository.user = new User(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
        ((SharedPreferences) repository.storage.sharedPreferences).edit().clear().apply();
    }
}
