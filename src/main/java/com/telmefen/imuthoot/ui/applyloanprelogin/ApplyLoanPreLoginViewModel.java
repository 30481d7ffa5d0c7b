/*
 * Holds the pre-login loan form state shared with its views: the product id, the request object,
 * the selected title code, parallel title label and value lists, and LiveData channels for
 * navigation, success and error events.
 */
package com.telmefen.imuthoot.ui.applyloanprelogin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.request.ApplyLoanPreLoginRequest;

import validation.InputValidator;

import java.util.ArrayList;

import providers.DependencyProvider;

import repository.UserRepository;

public final class ApplyLoanPreLoginViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final InputValidator loanService;
    public final DependencyProvider resourcesProvider;
    /**
     * Defaults to 9, the same value the activity uses when the intent has no product_id.
     */
    public int productId = 9;
    /**
     * Not set in the constructor, so it stays null until it is assigned from outside.
     */
    public ApplyLoanPreLoginRequest applyLoanRequest;
    public final MutableLiveData<String> navigationEvent;
    public final MutableLiveData successEvent;
    public final MutableLiveData<String> errorEvent;
    public String selectedTitleCode = "0";
    /**
     * Parallel to titleValues: an index in one list names the same option in the other.
     */
    public final ArrayList<String> titleLabels;
    public final ArrayList<String> titleValues;

    public ApplyLoanPreLoginViewModel(UserRepository userRepository, InputValidator loanService, DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.loanService = loanService;
        this.resourcesProvider = resourcesProvider;
        navigationEvent = new MutableLiveData<>();
        successEvent = new MutableLiveData();
        errorEvent = new MutableLiveData<>();
        titleLabels = new ArrayList<>();
        titleValues = new ArrayList<>();
    }
}
