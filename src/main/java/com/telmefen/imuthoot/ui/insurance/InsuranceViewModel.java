/*
 * Holds the insurance screen's state: the repository it was built with, the loading and result
 * LiveData the fragment observes, and the chosen vendor's name, empty until one is selected.
 */
package com.telmefen.imuthoot.ui.insurance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

public final class InsuranceViewModel extends ViewModel {

    public final UserRepository userRepository;

    public InsuranceViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
    public String vendorName = "";
}
