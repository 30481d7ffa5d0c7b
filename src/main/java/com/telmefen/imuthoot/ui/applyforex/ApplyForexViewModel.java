package com.telmefen.imuthoot.ui.applyforex;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;

import providers.DependencyProvider;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form state for the forex request, kept as public mutable strings that callers read and write
 * directly.
 */
public final class ApplyForexViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final Repository forexRepository;
    public final DependencyProvider resourcesProvider;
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
    /** Set (any value) to have the currency step load the customer's forex card summary. */
    public final MutableLiveData<Object> triggerFetchForexSummary = new MutableLiveData<>();
    /** When the request's details are being changed, the personal step goes straight to the confirmation. */
    public boolean updateAppliedLoanDetails = false;
    public String selectedRadioOption = "1";
    /** The personal step's names and mobile, as entered. */
    public String firstName = "";
    public String lastName = "";
    public String mobileNumber = "";
    /** What the steps chose, as the confirmation shows it: the currency and its code, the country, purpose and branch. */
    public String selectedCurrencyId = "-1";
    public String currencyName = "";
    public String countryName = "";
    public String purposeName = "";
    public String branchName = "";
    /** The date the customer wants the request done (dd/MM/yyyy as entered). */
    public String expectedDate = "";
    /** True while the request is being sent. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /** The server's refusal of the request (resultLiveData gets the lead it created). */
    public final MutableLiveData<String> submitError = new MutableLiveData<>();

    /**
     * Only userRepository and resourcesProvider are passed to Intrinsics.checkNotNullParameter with their names.
     * forexRepository is stored as given.
     */
    public ApplyForexViewModel(UserRepository userRepository, Repository forexRepository, DependencyProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.forexRepository = forexRepository;
        this.resourcesProvider = resourcesProvider;
    }
}
