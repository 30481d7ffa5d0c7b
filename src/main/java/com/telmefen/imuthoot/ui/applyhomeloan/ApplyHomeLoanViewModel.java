package com.telmefen.imuthoot.ui.applyhomeloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.ApplyHomeLoan;

import repository.UserRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Form state for the home loan application. Every list is final and created empty here, so callers
 * must fill lists in place rather than replace them.
 */
public final class ApplyHomeLoanViewModel extends ViewModel {

    public final UserRepository userRepository;
    public String leadSource;
    public String leadStatus;
    public String applicantName;
    public Integer loanTenure;
    public String dateOfBirth;
    public String panNumber;
    public String aadhaarNumber;
    public Integer employmentType;
    public String coApplicantName;
    public String coApplicantPan;
    public String propertyAddress;
    public String propertyCity;
    public String propertyPin;
    public final MutableLiveData loadingLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData successLiveData;
    public final MutableLiveData stateListLiveData;
    public final MutableLiveData cityListLiveData;
    public final ArrayList stateList;
    public final ArrayList cityList;
    public final ArrayList branchList;
    public final ArrayList occupationList;
    public final ArrayList incomeList;
    public final ArrayList propertyTypeList;
    public final ArrayList relationList;
    public final ArrayList titleList;
    public final ArrayList genderList;
    public final ArrayList purposeList;
    public final ArrayList documentList;
    public final ArrayList tenureList;
    public final ArrayList bankList;
    public Integer selectedStateIndex;
    public Integer selectedCityIndex;
    public Integer selectedBranchIndex;
    public String selectedTenure;
    public String selectedAddress;
    public Integer selectedTitleIndex;
    public Integer selectedGenderIndex;
    public Integer selectedPurposeIndex;
    public String selectedDocument;
    public String selectedPropertyType;
    public ApplyHomeLoan applyHomeLoan;
    public String mobileNumber;
    public String emailAddress;
    public Integer stateId;
    public String cityId;
    public String pinCode;


    public ApplyHomeLoanViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.loadingLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.successLiveData = new MutableLiveData();
        this.stateListLiveData = new MutableLiveData();
        this.cityListLiveData = new MutableLiveData();
        this.stateList = new ArrayList();
        this.cityList = new ArrayList();
        this.branchList = new ArrayList();
        this.occupationList = new ArrayList();
        this.incomeList = new ArrayList();
        this.propertyTypeList = new ArrayList();
        this.relationList = new ArrayList();
        this.titleList = new ArrayList();
        this.genderList = new ArrayList();
        this.purposeList = new ArrayList();
        this.documentList = new ArrayList();
        this.tenureList = new ArrayList();
        this.bankList = new ArrayList();
        this.selectedStateIndex = 0;
        this.selectedCityIndex = 1;
        this.selectedBranchIndex = 0;
        this.selectedTenure = "3";
        this.selectedAddress = "";
        this.selectedTitleIndex = 0;
        this.selectedGenderIndex = 1;
        this.selectedPurposeIndex = 0;
        this.selectedDocument = "3";
        this.selectedPropertyType = "";
        this.userRepository = userRepository;

    }

    /**
     * Returns whole years between a month/day/year date string, read with US locale, and now.
     */
    public final int calculateAge(String stringDOB) {
        Intrinsics.checkNotNullParameter(stringDOB, "stringDOB");
        // With the default lenient parsing, out-of-range fields roll over into the next month or
        // year instead of failing.
        final DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date birthDate = new Date();
        try {
            birthDate = sdf.parse(stringDOB);
        } catch (ParseException ignored) {
            // an unparseable date keeps the current date
        }
        final Date currentDate = birthDate;
        if (currentDate == null) {
            return 0;
        }
        final Calendar dob = Calendar.getInstance();
        final Calendar currentCalendar = Calendar.getInstance();
        dob.setTime(currentDate);
        final int year = dob.get(Calendar.YEAR);
        final int month = dob.get(Calendar.MONTH);
        final int day = dob.get(Calendar.DAY_OF_MONTH);
        dob.set(year, month, day);
        // Example: the year difference is 30, the birthday falls on day 200 of the year and today
        // is day 150, so the result is 29.
        int age = currentCalendar.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        final int noOfYears = currentCalendar.get(Calendar.DAY_OF_YEAR);
        final int dol = dob.get(Calendar.DAY_OF_YEAR);
        // Compares by day of year. The birthday itself counts as already reached, so no year is
        // taken off.
        if (noOfYears < dol) {
            age -= 1;
        }
        return age;
    }
}
