package com.telmefen.imuthoot.ui.zerozone;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import repository.UserRepository;

import uc.i_2;

/**
 * Keeps list state across view recreation. items holds loaded data, and displayItems is the list
 * the adapter renders.
 */
public final class ZeroZoneViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final Q_2 primaryLiveData;
    public final Q_2 secondaryLiveData;
    public final ArrayList items;
    public final ArrayList displayItems;

    public ZeroZoneViewModel(UserRepository userRepository) {
        super();
        // userRepository must be non-null at construction. It supplies the session id used for
        // loading.
        i_2.f(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.primaryLiveData = new Q_2();
        this.secondaryLiveData = new Q_2();
        this.items = new ArrayList();
        this.displayItems = new ArrayList();
    }
}
