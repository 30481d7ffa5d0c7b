/*
 * Holds a user repository, an input validator and a dependency provider passed in by the
 * constructor. It also keeps a calendar taken when the view model is created and a result LiveData
 * that the verification fragment observes through its view lifecycle.
 */
package com.telmefen.imuthoot.ui.linkpan.verifiypandetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import repository.UserRepository;

import java.util.Calendar;

import providers.DependencyProvider;

public final class VerifyPanDetailsViewModel extends ViewModel {
    public final InputValidator dataSource;
    public final UserRepository userRepository;
    /**
     * Calendar.getInstance gives the current time in the default time zone and locale, fixed at
     * construction.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final DependencyProvider resourcesProvider;
    /**
     * This is a raw MutableLiveData, so observers receive whatever object is posted, without a
     * type check.
     */
    public final MutableLiveData result = new MutableLiveData();

    public VerifyPanDetailsViewModel(UserRepository userRepository, InputValidator dataSource, DependencyProvider resourcesProvider){
        super();
        this.userRepository = userRepository;
        this.dataSource = dataSource;
        this.resourcesProvider = resourcesProvider;
    }
}
