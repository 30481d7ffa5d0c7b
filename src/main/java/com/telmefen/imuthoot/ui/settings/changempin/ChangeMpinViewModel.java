package com.telmefen.imuthoot.ui.settings.changempin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import preferences.UserPreference;

import repository.UserRepository;

/**
 * Holds the two LiveData holders the MPIN screens use. Both start with no value, and the
 * constructor only wires in the repository and preference.
 */
public final class ChangeMpinViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final UserPreference userPreference;

    public final MutableLiveData mpinStatus;

    public final MutableLiveData mpinError;

    public ChangeMpinViewModel(UserRepository userRepository, UserPreference userPreference) {
        super();
        this.userRepository = userRepository;
        this.userPreference = userPreference;
        this.mpinStatus = new MutableLiveData();
        this.mpinError = new MutableLiveData();
    }
}
