/*
 * Holds the shared state of the home loan application and fills its choice lists from the server.
 * Each loader hands one API call to HomeLoanCalls.run with loadingLiveData and two callbacks. On
 * success it builds a name list and a matching id list, each starting with a prompt, copies them
 * into two of the final lists through replace, and posts a signal. On failure it posts the message
 * through error. The steps write their data into the public fields and applyHomeLoan, and
 * submitApplication sends that state with a tenure and posts the lead id returned.
 */
package com.telmefen.imuthoot.ui.applyhomeloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.ApplyHomeLoan;
import com.telmefen.imuthoot.data.api.request.MirageHLSaveHLRequestRequest;
import com.telmefen.imuthoot.data.api.response.MirageHLCheckMultipleCustomersResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCustomerProfileResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetEmployerCategoryResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetOtherKYCDocsResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetSalutationResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLSaveHLRequestResponse;

import homeloan.Event;
import homeloan.HomeLoanCalls;

import kotlin.Pair;

import java.util.List;

import repository.UserRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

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
    /**
     * Every HomeLoanCalls.run call here gets this one LiveData, so all loads and the submission
     * share a single loading indicator.
     */
    public final MutableLiveData<Boolean> loadingLiveData;
    /**
     * Within this class only error() writes it, as an Event wrapping the message paired with 1.
     */
    public final MutableLiveData<Event<Pair<String, Integer>>> errorLiveData;
    /**
     * Posted true once the customer profiles are in cityList and branchList.
     */
    public final MutableLiveData<Boolean> successLiveData;
    /**
     * Posted true when the employer categories load and again when the other KYC documents load,
     * each time together with employerCategoriesLiveData.
     */
    public final MutableLiveData<Boolean> stateListLiveData;
    /**
     * After the salutations load it receives an empty list, so only the arrival of the event
     * carries meaning; the rows themselves are in tenureList and bankList.
     */
    public final MutableLiveData<Event<ArrayList<MirageHLCheckMultipleCustomersResponse>>> cityListLiveData;
    /**
     * These lists are final and replace refills them in place, so an adapter that holds one of
     * them keeps a valid reference across reloads.
     */
    public final ArrayList<ApplyHomeLoan> stateList;
    public final ArrayList<String> cityList;
    public final ArrayList<String> branchList;
    public final ArrayList<String> occupationList;
    public final ArrayList<Integer> incomeList;
    public final ArrayList<String> propertyTypeList;
    public final ArrayList<Integer> relationList;
    public final ArrayList<String> titleList;
    public final ArrayList<String> genderList;
    public final ArrayList<String> purposeList;
    public final ArrayList<String> documentList;
    public final ArrayList<String> tenureList;
    public final ArrayList<Integer> bankList;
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
    /**
     * submitApplication reads this when it is called, so the steps must have filled it before
     * then.
     */
    public ApplyHomeLoan applyHomeLoan;
    public String mobileNumber;
    public String emailAddress;
    public Integer stateId;
    public String cityId;
    public String pinCode;
    /** The lead this application completes (the extras of the loan request that opened it). */
    public String onlineLeadId;
    public String crmLeadId;
    /** The amount asked for on the required amount step (as entered). */
    public String requestedLoanAmount;
    /** The employer categories (or the other KYC documents) are loaded: the applicant step builds its lists. */
    public final MutableLiveData<Boolean> employerCategoriesLiveData = new MutableLiveData<>();
    /** The application was sent: the lead id the server keeps it under. */
    public final MutableLiveData<Event<String>> submittedLiveData = new MutableLiveData<>();


    public ApplyHomeLoanViewModel(UserRepository userRepository) {
        super();
        // Fails at once on a null repository, before any LiveData or list is created.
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

    public final int calculateAge(String stringDOB) {
        Intrinsics.checkNotNullParameter(stringDOB, "stringDOB");
        // The input is month/day/year with a four-digit year; Locale.US keeps the parsing the same
        // whatever the device language.
        final DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Date birthDate = new Date();
        try {
            birthDate = sdf.parse(stringDOB);
        } catch (ParseException ignored) {
            // an unparseable date keeps the current date
        }
        final Date currentDate = birthDate;
        // A null date gives 0. An unparseable string keeps today's date, which also gives 0,
        // because the year difference is 0 and both month/day values below are equal.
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
        int age = currentCalendar.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        // Encodes the current month and day as month*100+day, with Calendar.MONTH counted from 0
        // on both sides. For example, month index 2, day 10 gives 210; a birthday at month index
        // 5, day 15 gives 515 in dol; 210 < 515, so one year is taken off.
        final int noOfYears = currentCalendar.get(Calendar.MONTH) * 100 + currentCalendar.get(Calendar.DAY_OF_MONTH);
        final int dol = month * 100 + day;
        // Compares by month and day. The birthday itself counts as already reached, so no year is
        // taken off.
        if (noOfYears < dol) {
            age -= 1;
        }
        return age;
    }

    // ---- the lists of the steps (each with a placeholder at position 0, id 0) ----

    /** The salutations are being loaded (a step asks once however often its form is filled). */
    private volatile boolean salutationsLoading;

    /**
     * Every loader in this class reports its failures through this one method.
     */
    private void error(String message) {
        errorLiveData.postValue(new Event<>(new Pair<>(message, 1)));
    }

    /** The salutations (tenureList the names, bankList the ids); the steps rebuild their salutation spinner. */
    public final void loadDropdownData() {
        // A second call made while a request is in flight returns without posting anything, so its
        // caller depends on the signal that the first call posts.
        if (salutationsLoading) {
            return;
        }
        // Set before the request and cleared in both callbacks, so a load that failed can be
        // started again.
        salutationsLoading = true;
        HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetSalutation(userRepository.request(new Object())),
                loadingLiveData, (List<MirageHLGetSalutationResponse> rows) -> {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<Integer> ids = new ArrayList<>();
                    // The prompt sits at position 0 with id 0, so spinner position i maps to
                    // bankList.get(i); for example, 3 rows give 4 names and 4 ids.
                    names.add("Select salutation");
                    ids.add(0);
                    for (MirageHLGetSalutationResponse row : rows) {
                        names.add(row.getList_value());
                        ids.add(row.getValue_detid());
                    }
                    salutationsLoading = false;
                    replace(tenureList, names, bankList, ids);
                    cityListLiveData.postValue(new Event<>(new ArrayList<>()));
                }, message -> {
                    salutationsLoading = false;
                    error(message);
                });
    }

    /**
     * Another name for loadDropdownData, so it shares the same in-flight guard.
     */
    public final void fetchDropdownLists() {
        loadDropdownData();
    }

    /** The customer profiles (cityList the names, branchList the ids). */
    public final void loadCityAndBranchLists() {
        // This load has no guard: each call sends its own request and refills cityList and
        // branchList when it answers.
        HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetCustomerProfile(userRepository.request(new Object())),
                loadingLiveData, (List<MirageHLGetCustomerProfileResponse> rows) -> {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    names.add("Select customer profile");
                    // The ids here are strings, so the prompt's id is "0".
                    ids.add("0");
                    for (MirageHLGetCustomerProfileResponse row : rows) {
                        names.add(row.getList_value());
                        ids.add(row.getValue_detid());
                    }
                    replace(cityList, names, branchList, ids);
                    successLiveData.postValue(true);
                }, this::error);
    }

    /**
     * Another name for loadCityAndBranchLists.
     */
    public final void fetchCustomerProfiles() {
        loadCityAndBranchLists();
    }

    /** The employer categories (occupationList the names, incomeList the ids). */
    public final void loadOccupationAndIncomeLists() {
        HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetEmployerCategory(userRepository.request(new Object())),
                loadingLiveData, (List<MirageHLGetEmployerCategoryResponse> rows) -> {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<Integer> ids = new ArrayList<>();
                    names.add("Select employer category");
                    // The prompt's id in this list is -1 rather than 0.
                    ids.add(-1);
                    for (MirageHLGetEmployerCategoryResponse row : rows) {
                        names.add(row.getDescription());
                        ids.add(row.getAgency_master_id());
                    }
                    replace(occupationList, names, incomeList, ids);
                    // These are the same two signals that loadTitleAndGenderLists posts, so an
                    // observer cannot tell from them which list arrived.
                    employerCategoriesLiveData.postValue(true);
                    stateListLiveData.postValue(true);
                }, this::error);
    }

    /**
     * Another name for loadOccupationAndIncomeLists.
     */
    public final void fetchMasterLists() {
        loadOccupationAndIncomeLists();
    }

    /** The other KYC documents (titleList the names, genderList the ids; id 0 is none). */
    public final void loadTitleAndGenderLists() {
        HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetOtherKycDocs(userRepository.request(new Object())),
                loadingLiveData, (List<MirageHLGetOtherKYCDocsResponse> rows) -> {
                    ArrayList<String> names = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    names.add("Select other KYC document");
                    ids.add("0");
                    for (MirageHLGetOtherKYCDocsResponse row : rows) {
                        names.add(row.getList_value());
                        ids.add(row.getValue_detid());
                    }
                    // Writes only titleList and genderList; the employer category lists keep what
                    // they held.
                    replace(titleList, names, genderList, ids);
                    employerCategoriesLiveData.postValue(true);
                    stateListLiveData.postValue(true);
                }, this::error);
    }

    /**
     * Another name for loadTitleAndGenderLists.
     */
    public final void fetchKycDocumentTypes() {
        loadTitleAndGenderLists();
    }

    /**
     * Clears and refills both target lists without replacing them, so each list stays the same
     * object. The names and the new names share one element type, and the two id lists share
     * another.
     */
    private static <A, B> void replace(ArrayList<A> names, ArrayList<A> newNames, ArrayList<B> ids, ArrayList<B> newIds) {
        names.clear();
        names.addAll(newNames);
        ids.clear();
        ids.addAll(newIds);
    }

    /** Sends the application of the lead, built from the steps' details, with the tenure chosen. */
    public final void submitApplication(String tenure) {
        // Reads applyHomeLoan once, so the request is built from the value held at this call,
        // together with the tenure passed in.
        ApplyHomeLoan loan = applyHomeLoan;
        // On success only the answer's lead id is posted, wrapped in an Event; a failure goes
        // through error.
        HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlSaveHlRequest(userRepository.request(HomeLoanApplication.of(this, loan, tenure))),
                loadingLiveData, (MirageHLSaveHLRequestResponse answer) -> submittedLiveData.postValue(new Event<>(answer.getLead_id())),
                this::error);
    }
}
