package com.telmefen.imuthoot.ui.auth.mpinlogin;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import uc.i_2;

/**
 * Holds the repository it is given and one live-data holder, both fixed for the view model's
 * lifetime.
 */
public final class MPINLoginViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final Q_2 liveData;

    public MPINLoginViewModel(UserRepository userRepository) {
        i_2.f(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.liveData = new Q_2();
    }
}
