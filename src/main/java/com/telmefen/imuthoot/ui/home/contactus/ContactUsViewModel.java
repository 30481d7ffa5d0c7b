/*
 * View model for the contact screen. It keeps the user repository and an events LiveData that
 * ContactUsFragment observes with its view lifecycle.
 */
package com.telmefen.imuthoot.ui.home.contactus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import preferences.UserPreference;

import repository.UserRepository;

public final class ContactUsViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData events;

    public ContactUsViewModel(UserRepository userRepository, UserPreference userPreference) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(userPreference, "userPreference");
        this.userRepository = userRepository;
        // Created with no value, so observers are not called until a value is set or posted.
        this.events = new MutableLiveData();
    }
}
