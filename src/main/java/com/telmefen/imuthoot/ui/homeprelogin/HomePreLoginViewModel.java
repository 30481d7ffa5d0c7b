package com.telmefen.imuthoot.ui.homeprelogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

/**
 * Pre-login screen state. The three LiveData fields carry loading, error and result to observers.
 */
public final class HomePreLoginViewModel extends ViewModel {

    public final UserRepository userRepository;

    public HomePreLoginViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Starts as "0", not null, so reads before any assignment get a string.
     */
    public String pinCode = "0";
    public String sessionToken;
    public String customerName;
    public String mobileNumber;
    public boolean isVerified;
    public boolean isLoggedIn;
    public double latitude;
    public double longitude;

    public final int maxAttempts = 100;

    public String errorMessage = "";

    public final MutableLiveData loadingState = new MutableLiveData();
    public final MutableLiveData errorState = new MutableLiveData();
    public final MutableLiveData resultState = new MutableLiveData();
}
