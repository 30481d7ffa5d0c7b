/*
 * Holds campaign screen state across recreation: the injected repository, the campaign id (default
 * "1" until onCreate overwrites it), the loaded flag, and observed campaignResult.
 */
package com.telmefen.imuthoot.ui.ewire;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class EwireViewModel extends ViewModel {
    public final UserRepository userRepository;
    public String campaignId = "1";
    public boolean loaded;
    public final MutableLiveData campaignResult = new MutableLiveData();

    public EwireViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
