package com.telmefen.imuthoot.ui.applyforex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;

import providers.ResourcesProvider;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form state for the forex request, kept as public mutable strings that callers read and write
 * directly.
 */
public final class ApplyForexViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final Repository forexRepository;
    public final ResourcesProvider resourcesProvider;
    /**
     * Free-text inputs start as empty strings, never null.
     */
    public String inputAmount = "";
    public String inputCurrency = "";
    public String inputRate = "";
    public String selectedOption = "0";
    public String selectedPurpose = "0";
    public String selectedType = "1";
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public String selectedGender = "1";
    /**
     * Selection codes are strings with differing start values ("-1", "0" or "1"). Comparisons must
     * use the same string form, not ints.
     */
    public String selectedTitle = "-1";
    public String selectedCountry = "-1";
    public String selectedState = "0";
    public String selectedCity = "-1";
    public String selectedOccupation = "-1";
    public String selectedIncome = "-1";
    public String remarks = "";
    public String errorMessage = "";
    public String selectedBranch = "-1";
    public String selectedSource = "-1";

    /**
     * Only userRepository and resourcesProvider are passed to i_2.f with their names.
     * forexRepository is stored as given.
     */
    public ApplyForexViewModel(UserRepository userRepository, Repository forexRepository, ResourcesProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.forexRepository = forexRepository;
        this.resourcesProvider = resourcesProvider;
    }
}
