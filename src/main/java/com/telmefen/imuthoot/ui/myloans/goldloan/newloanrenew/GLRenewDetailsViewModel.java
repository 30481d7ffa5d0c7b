/*
 * Holds the state of the renewal details screen: the UserRepository given to the constructor, a
 * selectedId that starts null, and two LiveData streams, messageEvent and navigationEvent, that
 * GLRenewDetailsFragment observes with its view lifecycle.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GLRenewDetailsViewModel extends ViewModel {
    public String selectedId;
    public final UserRepository userRepository;
    public final MutableLiveData messageEvent;
    public final MutableLiveData navigationEvent;

    public GLRenewDetailsViewModel(UserRepository userRepository) {
        super();
        // A null repository throws here, at construction, rather than at first use.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        messageEvent = new MutableLiveData();
        navigationEvent = new MutableLiveData();
    }
}
