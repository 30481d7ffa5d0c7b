package com.telmefen.imuthoot.ui.ewire;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class EwireViewModel extends ViewModel {
    public final UserRepository userRepository;
    /**
     * Replaced in EwireActivity.onCreate by the intent's campaign_id extra.
     */
    public String campaignId = "1";
    public boolean loaded;
    public final Q_2 campaignResult = new Q_2();

    public EwireViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
