/*
 * Holds the state for the SBL quick pay screen. That state is the UserRepository given at
 * construction, mutable fields for the account, request, response and customer list, and four
 * MutableLiveData holders. SBLQuickPayActivity observes loadingLiveData and otpLiveData. The
 * coroutine actions are given this instance, so they can reach every public field.
 */
package com.telmefen.imuthoot.ui.sblquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.SblCustomerDetailsRequest;
import com.telmefen.imuthoot.data.api.response.SblCustomerDetailsResponse;

import repository.UserRepository;

import java.util.ArrayList;

public final class SBLQuickPayViewModel extends ViewModel {
    public String accountNumber;
    public SblCustomerDetailsRequest customerDetailsRequest;
    public SblCustomerDetailsResponse customerDetailsResponse;
    public String customerId;
    public ArrayList sblCustomerDetails;
    public final UserRepository userRepository;
    /**
     * Starts as an empty string, while the other String fields start null.
     */
    public String searchText = "";
    public final MutableLiveData detailsLiveData = new MutableLiveData();
    public final MutableLiveData errorLiveData = new MutableLiveData();
    public final MutableLiveData otpLiveData = new MutableLiveData();
    public final MutableLiveData loadingLiveData = new MutableLiveData();

    public SBLQuickPayViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Returns the list itself rather than a copy. It is null until something assigns the field.
     */
    public final ArrayList getSblCustomerDetails() {
        return this.sblCustomerDetails;
    }
}
