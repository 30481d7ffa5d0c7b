/*
 * Holds the shared state of the vehicle loan application's steps: one ApplyVehicleLoan object that
 * the steps fill in and submitApplication sends, plus loose fields and LiveData events that the
 * screens read and observe. Each load method calls HomeLoanCalls.run with the shared loading flag
 * and turns the returned rows into name/id pairs. It hands those pairs to fill, which rebuilds a
 * pair of parallel lists so that position i of the names matches position i of the ids. The later
 * vehicle lists need ids picked from earlier ones: districts need a state, makes a vehicle type,
 * models a type and a make, and the on-road price a district, state and model. Each call's failure
 * message goes to failureEvent, and completion is told through vehicleListLoaded,
 * dictionariesLoaded, coApplicantListsLoaded and submittedLeadId.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.VLOnRoadPriceRequest;
import com.telmefen.imuthoot.data.api.request.VLStateRequest;
import com.telmefen.imuthoot.data.api.request.VLBrandRequest;
import com.telmefen.imuthoot.data.api.request.VLDistrictRequest;
import com.telmefen.imuthoot.data.api.request.VLModelRequest;
import com.telmefen.imuthoot.data.api.request.VLVehicleTypeRequest;
import com.telmefen.imuthoot.data.api.response.VLBrandResponse;
import com.telmefen.imuthoot.data.api.response.VLDistrictResponse;
import com.telmefen.imuthoot.data.api.response.VLModelResponse;
import com.telmefen.imuthoot.data.api.response.VLVehicleTypeResponse;
import com.telmefen.imuthoot.data.api.response.AVLRelationshipResponse;
import com.telmefen.imuthoot.data.api.response.VLCustomerProfileResponse;
import com.telmefen.imuthoot.data.api.response.VLEmployeeCategoryResponse;
import com.telmefen.imuthoot.data.api.response.VLOccupationResponse;
import com.telmefen.imuthoot.data.api.response.VLOnRoadPriceResponse;
import com.telmefen.imuthoot.data.api.response.VLOtherKYCResponse;
import com.telmefen.imuthoot.data.api.response.VLSalutationResponse;
import com.telmefen.imuthoot.data.api.response.VLStateResponse;
import com.telmefen.imuthoot.data.api.response.VLCheckMultipleCustomerResponse;
import com.telmefen.imuthoot.data.model.Age;
import com.telmefen.imuthoot.data.model.ApplyVehicleLoan;

import validation.InputValidator;

import repository.UserRepository;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import homeloan.HomeLoanCalls;

import providers.DependencyProvider;

import result.ResultIdle;

public final class ApplyVehicleLoanViewModel extends ViewModel {

    /**
     * Supplies the api service, the request wrapper that every call goes through, and the context
     * that the hint strings are read from.
     */
    public final UserRepository userRepository;

    public final InputValidator applicationRepository;

    public final DependencyProvider resourcesProvider;

    /**
     * The one application object that all steps fill in. getApplyVehicleLoan hands it out,
     * fetchVehicleDetails writes the price into it and submitApplication sends it whole.
     */
    public final ApplyVehicleLoan applyVehicleRequest;

    public int currentStepIndex;

    public boolean isCoApplicantRequired;

    public VLCheckMultipleCustomerResponse customerCheckResponse;

    public String customerId;

    public String customerMobile;

    public String customerName;

    public Age applicantAge;

    public boolean isFirstLaunch;

    public String selectedLoanType;

    public final MutableLiveData applicantMobileError;

    public final MutableLiveData applicantNameError;

    public final MutableLiveData applicantEmailError;

    public final MutableLiveData applicantDobError;

    public final MutableLiveData applicantPanError;

    public final MutableLiveData vehicleNumberError;

    public final MutableLiveData vehicleMakeError;

    public final MutableLiveData vehicleModelError;

    public final MutableLiveData incomeError;

    /**
     * Holds either a navigation action id or ResultIdle.INSTANCE, so it is left untyped and its
     * observers must handle both kinds of value.
     */
    public final MutableLiveData navigationEvent;

    /**
     * From here the ArrayLists are raw and are filled two at a time by fill. One list holds the
     * names shown and its partner holds the ids sent, at matching positions. The doc of each load
     * method names its pair, and a pair stays empty until its call succeeds.
     */
    public final ArrayList loanTypeOptions;

    public final ArrayList vehicleMakeOptions;

    public final ArrayList vehicleModelOptions;

    public final ArrayList vehicleVariantOptions;

    public final ArrayList fuelTypeOptions;

    public final ArrayList ownershipOptions;

    public final ArrayList stateOptions;

    public final ArrayList cityOptions;

    public final ArrayList occupationOptions;

    public final ArrayList incomeSourceOptions;

    public final ArrayList relationshipOptions;

    public final ArrayList documentOptions;

    public String panNumber;

    public String dateOfBirth;

    public String gender;

    public String maritalStatus;

    public String address;

    public String pinCode;

    public String emailId;

    public String vehicleRegistrationNumber;

    public final MutableLiveData addressInvalidEvent;

    public final MutableLiveData dobInvalidEvent;

    public final ArrayList selectedDocuments;

    public final ArrayList uploadedFiles;

    public String vehicleColor;

    public String vehicleType;

    public String engineNumber;

    public String chassisNumber;

    public String referralCode;

    public String manufactureYear;

    public String exShowroomPrice;

    public final MutableLiveData loanAmountEvent;

    public final MutableLiveData tenureEvent;

    public final MutableLiveData emiEvent;

    public final MutableLiveData eligibilityEvent;

    public final ArrayList tenureOptions;

    public final ArrayList interestOptions;

    public final ArrayList bankOptions;

    public final ArrayList branchOptions;

    public final ArrayList<String> repaymentOptions;

    public final ArrayList<String> insuranceOptions;

    public String monthlyIncome;

    public String otherIncome;

    public String totalIncome;

    public boolean isValidationEnabled;

    public String employerName;

    public String employerAddress;

    /**
     * These four carry the co-applicant step's messages from validateCoApplicantDetails: a missing
     * name, a bad mobile number, a missing income and a missing KYC number, in that order.
     */
    public final MutableLiveData<String> employerErrorEvent;

    public final MutableLiveData<String> incomeProofEvent;

    public final MutableLiveData<String> bankErrorEvent;

    public final MutableLiveData<String> documentErrorEvent;

    public final MutableLiveData submitEvent;

    public final MutableLiveData successEvent;

    /**
     * Every call in this model posts its failure message here through postValue, so it may be set
     * from any thread.
     */
    public final MutableLiveData<String> failureEvent;

    /**
     * Filled in pairs by getCoApplicantMasterData; its doc says which lists pair up.
     */
    public final ArrayList coApplicantList;

    public final ArrayList guarantorList;

    public final ArrayList referenceList;

    public final ArrayList addressProofList;

    public final ArrayList<String> identityProofList;

    public final ArrayList<String> incomeProofList;

    public final ArrayList bankStatementList;

    public final ArrayList assetList;

    public final ArrayList liabilityList;

    public final ArrayList nomineeList;

    public final ArrayList insuranceList;

    public final ArrayList accessoryList;

    public String referenceName;

    public String referenceMobile;

    public String referenceRelation;

    public String nomineeName;

    public String nomineeRelation;

    public String nomineeAge;

    public String accessoryName;

    public String accessoryPrice;

    public String assetValue;

    public String liabilityAmount;

    public String insuranceProvider;

    public String policyNumber;

    public String policyPremium;

    public boolean isTermsAccepted;

    public String selectedBranch;

    /** The vehicle's age, counted against maxVehicleAge when the income step trims the tenure list. */
    public Age vehicleAge;

    /** Oldest age in years a financed vehicle may reach by the end of the loan. */
    public int maxVehicleAge = 15;

    /** True when the application is reopened to be changed; the income step draws its tabs by it. */
    public boolean isEditMode;

    /**
     * Choices of the vehicle step (its own view model): the order type, the vehicle type's id (aadhaarNumber), the
     * variant (nationality, guardianName) and the district's name (ipName). The state's id is in dateOfBirth, the
     * district's in panNumber, the make's in address (name customerName), the model's in pinCode (name emailId).
     */
    public String loanType = "0";
    public String aadhaarNumber = "0";
    public String nationality = "0";
    public String guardianName = "";
    public String ipName = "";

    /** The loan request's lead ids and required amount, as the screen was started with them. */
    public String onlineLeadId;
    public String crmLeadId;
    public String requiredAmount;

    /** The personal step's salutations (names shown, ids sent), months at the address and residence type. */
    public final ArrayList<String> salutationOptions = new ArrayList<>();
    public final ArrayList<String> salutationIds = new ArrayList<>();
    public String monthsSelected = "";
    public String downPayment = "0";

    /** True once the applicant step's three lists are in. */
    public final MutableLiveData<Boolean> dictionariesLoaded = new MutableLiveData<>();

    /** The lead id the sent application is kept under. */
    public final MutableLiveData<String> submittedLeadId = new MutableLiveData<>();

    /** True while a call of the steps runs. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Builds every list and LiveData up front, so none of the final fields is ever null. Fields
     * that hold ids, such as dateOfBirth and panNumber (the state and district ids), start at "0",
     * the same id that fill gives the hint row. Free-text fields start empty, and isTermsAccepted
     * and isValidationEnabled start true.
     */
    public ApplyVehicleLoanViewModel(UserRepository userRepository, InputValidator applicationRepository, DependencyProvider resourcesProvider) {
        super();
        this.userRepository = userRepository;
        this.applicationRepository = applicationRepository;
        this.resourcesProvider = resourcesProvider;
        this.applyVehicleRequest = new ApplyVehicleLoan();
        this.customerCheckResponse = new VLCheckMultipleCustomerResponse();
        this.applicantAge = new Age();
        this.vehicleAge = new Age();
        this.isFirstLaunch = true;
        this.selectedLoanType = "0";
        this.applicantMobileError = new MutableLiveData();
        this.applicantNameError = new MutableLiveData();
        this.applicantEmailError = new MutableLiveData();
        this.applicantDobError = new MutableLiveData();
        this.applicantPanError = new MutableLiveData();
        this.vehicleNumberError = new MutableLiveData();
        this.vehicleMakeError = new MutableLiveData();
        this.vehicleModelError = new MutableLiveData();
        this.incomeError = new MutableLiveData();
        this.navigationEvent = new MutableLiveData();
        this.loanTypeOptions = new ArrayList();
        this.vehicleMakeOptions = new ArrayList();
        this.vehicleModelOptions = new ArrayList();
        this.vehicleVariantOptions = new ArrayList();
        this.fuelTypeOptions = new ArrayList();
        this.ownershipOptions = new ArrayList();
        this.stateOptions = new ArrayList();
        this.cityOptions = new ArrayList();
        this.occupationOptions = new ArrayList();
        this.incomeSourceOptions = new ArrayList();
        this.relationshipOptions = new ArrayList();
        this.documentOptions = new ArrayList();
        this.panNumber = "0";
        this.dateOfBirth = "0";
        this.gender = "0";
        this.maritalStatus = "0";
        this.address = "0";
        this.pinCode = "0";
        this.emailId = "";
        this.vehicleRegistrationNumber = "";
        this.addressInvalidEvent = new MutableLiveData();
        this.dobInvalidEvent = new MutableLiveData();
        this.selectedDocuments = new ArrayList();
        this.uploadedFiles = new ArrayList();
        this.vehicleColor = "0";
        this.vehicleType = "";
        this.engineNumber = "";
        this.chassisNumber = "";
        this.referralCode = "";
        this.manufactureYear = "0";
        this.exShowroomPrice = "0";
        this.loanAmountEvent = new MutableLiveData();
        this.tenureEvent = new MutableLiveData();
        this.emiEvent = new MutableLiveData();
        this.eligibilityEvent = new MutableLiveData();
        this.tenureOptions = new ArrayList();
        this.interestOptions = new ArrayList();
        this.bankOptions = new ArrayList();
        this.branchOptions = new ArrayList();
        this.repaymentOptions = new ArrayList();
        this.insuranceOptions = new ArrayList();
        this.monthlyIncome = "0";
        this.otherIncome = "";
        this.totalIncome = "0";
        this.isValidationEnabled = true;
        this.employerName = "";
        this.employerAddress = "";
        this.employerErrorEvent = new MutableLiveData();
        this.incomeProofEvent = new MutableLiveData();
        this.bankErrorEvent = new MutableLiveData();
        this.documentErrorEvent = new MutableLiveData();
        this.submitEvent = new MutableLiveData();
        this.successEvent = new MutableLiveData();
        this.failureEvent = new MutableLiveData();
        this.coApplicantList = new ArrayList();
        this.guarantorList = new ArrayList();
        this.referenceList = new ArrayList();
        this.addressProofList = new ArrayList();
        this.identityProofList = new ArrayList();
        this.incomeProofList = new ArrayList();
        this.bankStatementList = new ArrayList();
        this.assetList = new ArrayList();
        this.liabilityList = new ArrayList();
        this.nomineeList = new ArrayList();
        this.insuranceList = new ArrayList();
        this.accessoryList = new ArrayList();
        this.referenceName = "0";
        this.referenceMobile = "";
        this.referenceRelation = "0";
        this.nomineeName = "0";
        this.nomineeRelation = "0";
        this.nomineeAge = "0";
        this.accessoryName = "";
        this.accessoryPrice = "";
        this.assetValue = "";
        this.liabilityAmount = "";
        this.insuranceProvider = "";
        this.policyNumber = "0";
        this.policyPremium = "0";
        this.isTermsAccepted = true;
        this.selectedBranch = "";
    }

    /**
     * Counts whole years from a dd/MM/yyyy date to today by the device's clock: the year
     * difference, less one when today's month and day come before the birthday's. A date after
     * today gives zero or a negative number; for example, 01/01/2030 against 10/08/2024 gives 2024
     * - 2030 = -6.
     */
    public final int calculateAge(String stringDOB) {
        // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
        // failing: 31/02/2000 parses as 02/03/2000.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // Starts as the current time, so text that does not parse leaves today's date in place and
        // the result is 0.
        Date dob = new Date();

        try {
            dob = df.parse(stringDOB);
        } catch (ParseException e) { }

        if (dob != null) {
            Calendar dobCal = Calendar.getInstance();
            Calendar todayCal = Calendar.getInstance();

            dobCal.setTime(dob);

            // Calendar fields 1, 2 and 5 are YEAR, MONTH (counted from 0) and DAY_OF_MONTH.
            int year = dobCal.get(1);
            int month = dobCal.get(2);
            int day = dobCal.get(5);

            dobCal.set(year, month, day);

            // Calculate the age
            int age = todayCal.get(1) - dobCal.get(1);

            // Fields 2 and 5 are MONTH and DAY_OF_MONTH. Example: born 15/08/1990, today 10/08/2024
            // gives 2024 - 1990 = 34. 10 August is before 15 August, so the result is 33.
            if (todayCal.get(2) < dobCal.get(2) || (todayCal.get(2) == dobCal.get(2) && todayCal.get(5) < dobCal.get(5))) {
                // If today is before the birthday in the year, subtract 1 from age
                age -= 1;
            }

            // Return the age
            return age;
        } else {
            return 0;
        }

    }

    /**
     * LiveData hands its latest value to each new observer. Replacing a spent action id with the
     * idle value means a re-created screen does not navigate a second time.
     */
    public final void resetState() {
        this.navigationEvent.setValue(ResultIdle.INSTANCE);
    }

    /** The application being filled in, as the income step names it. */
    public final ApplyVehicleLoan getApplyVehicleLoan() {
        return this.applyVehicleRequest;
    }

    /**
     * Checks the co-applicant step: name, a 10-digit mobile number, the monthly income and the
     * KYC number for the credit check. Each missing entry is told through its own event; a complete
     * step moves on to the income step.
     */
    public final void validateCoApplicantDetails(ApplyVehicleLoan request) {
        // The checks stop at the first failure, so only one message is sent per call; a blank name
        // together with a bad mobile number reports only the name.
        if (isBlank(request.getCo_applicant_name())) {
            this.employerErrorEvent.setValue("Enter the co-applicant's name");
        } else if (request.getCa_mobile_number() == null || !request.getCa_mobile_number().matches("[6-9][0-9]{9}")) {
            this.incomeProofEvent.setValue("Enter a valid mobile number");
        } else if (isBlank(request.getCa_monthly_income()) || "0".equals(request.getCa_monthly_income())) {
            this.bankErrorEvent.setValue("Enter the co-applicant's monthly income");
        } else if (isBlank(request.getCa_kyc_for_cibil_number())) {
            this.documentErrorEvent.setValue("Enter the KYC number");
        } else {
            this.navigationEvent.setValue(R.id.action_avlCoApplicantDetailsFragment_to_avlIncomeDetailsFragment);
            // taken at once: the steps shown again (back from the income step) do not move on by themselves
            resetState();
        }
    }

    /**
     * True for null, an empty string, or a string of whitespace alone, since trim leaves nothing
     * in those cases.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /**
     * The vehicle step's first lists: the states (loanTypeOptions the names, vehicleMakeOptions the ids) and the
     * vehicle types of the vehicle loan, product 35 (fuelTypeOptions, ownershipOptions), after the hint with id 0.
     */
    public final void loadVehicleOptions() {
        // The two calls start together and may finish in either order. Each fills only its own
        // pair and reports its own kind, 0 or 2, through vehicleListLoaded.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlStateList(userRepository.request(new VLStateRequest())), loading,
                (List<VLStateResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLStateResponse row : rows) {
                        // Math.round turns the numeric state id into a whole number before it
                        // becomes text, so a value such as 12.0 is sent as "12".
                        pairs.add(new String[]{row.getState(), String.valueOf(Math.round(row.getStateid()))});
                    }
                    // Kind 0 is the states. The hint row with id "0" goes first, so position 0 of
                    // both lists is the hint and not a state.
                    vehicleList(0, loanTypeOptions, vehicleMakeOptions, R.string.hint_select_state, pairs);
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlVehicleType(userRepository.request(new VLVehicleTypeRequest("35"))), loading,
                (List<VLVehicleTypeResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLVehicleTypeResponse row : rows) {
                        pairs.add(new String[]{row.getClassification(), String.valueOf(row.getVehicle_classification_id())});
                    }
                    vehicleList(2, fuelTypeOptions, ownershipOptions, R.string.hint_select_loan_type, pairs);
                }, failureEvent::postValue);
    }

    /** Which of the vehicle step's lists came in: 0 states, 1 districts, 2 vehicle types, 3 makes, 4 models. */
    public final MutableLiveData<Integer> vehicleListLoaded = new MutableLiveData<>();

    /** Fills a pair of the vehicle step's lists on the main thread, after its hint, and tells the step which one came in. */
    private void vehicleList(int kind, ArrayList names, ArrayList ids, int hint, List<String[]> pairs) {
        // Posting to the main looper lets fill and setValue run on the main thread, where
        // LiveData.setValue must be called, whatever thread the success callback arrives on.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            fill(names, ids, userRepository.context.getString(hint), pairs);
            // Set after the lists are filled, so an observer that reads the pair for this kind
            // sees the new rows.
            vehicleListLoaded.setValue(kind);
        });
    }

    /** The districts of a state (vehicleModelOptions the names, vehicleVariantOptions the ids). */
    public final void loadDistricts(String stateId) {
        // A new state replaces both district lists rather than adding to them, because fill clears
        // them first.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlDistrictList(userRepository.request(new VLDistrictRequest(stateId))), loading,
                (List<VLDistrictResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLDistrictResponse row : rows) {
                        pairs.add(new String[]{row.getDistrict(), String.valueOf(row.getDistrictid())});
                    }
                    vehicleList(1, vehicleModelOptions, vehicleVariantOptions, R.string.hint_select_district, pairs);
                }, failureEvent::postValue);
    }

    /** The makes of a vehicle type (occupationOptions the names, incomeSourceOptions the ids). */
    public final void loadMakes(String classificationId) {
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlBrand(userRepository.request(new VLBrandRequest(classificationId))), loading,
                (List<VLBrandResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLBrandResponse row : rows) {
                        pairs.add(new String[]{row.getManufacture_name(), String.valueOf(row.getVehicle_manufacture_id())});
                    }
                    vehicleList(3, occupationOptions, incomeSourceOptions, R.string.hint_select_city, pairs);
                }, failureEvent::postValue);
    }

    /** The models of a vehicle type and make (documentOptions the names, relationshipOptions the ids). */
    public final void loadModels(String classificationId, String makeId) {
        // Both ids must be whole-number text. Long.valueOf throws NumberFormatException for input
        // such as "" or "abc", and it does so here, before any call starts.
        VLModelRequest request = new VLModelRequest(Long.valueOf(classificationId), Long.valueOf(makeId));
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlModel(userRepository.request(request)), loading,
                (List<VLModelResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLModelResponse row : rows) {
                        pairs.add(new String[]{row.getVehicle_name(), String.valueOf(row.getVehicle_id())});
                    }
                    vehicleList(4, documentOptions, relationshipOptions, R.string.hint_select_vehicle_type, pairs);
                }, failureEvent::postValue);
    }

    /** The on-road price of the vehicle in the district and state: kept on the application with its price id. */
    public final void fetchVehicleDetails(String districtId, String stateId, String vehicleId) {
        // The result only updates the application object; nothing here signals that the price
        // arrived.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlOnRoadPrice(userRepository.request(new VLOnRoadPriceRequest(districtId, stateId, vehicleId))),
                loading, (VLOnRoadPriceResponse price) -> {
                    applyVehicleRequest.setOn_road_price(String.valueOf(price.getOn_road_price()));
                    applyVehicleRequest.setOn_road_price_id(String.valueOf(price.getPrice_id()));
                }, failureEvent::postValue);
    }

    /**
     * The applicant step's lists: customer profiles (tenureOptions the names, interestOptions the ids), employer
     * categories (bankOptions, branchOptions) and the KYC documents, listed by their id (repaymentOptions,
     * insuranceOptions).
     */
    public final void fetchDictionaries() {
        // Read once and shared by the two lists that take a hint; the KYC list gets no hint.
        String hint = userRepository.context.getString(R.string.please_select);
        // Counts down from three, once per successful call, and the atomic decrement keeps the
        // count right if callbacks run on different threads. A failed call never counts down, so
        // that round never posts true. Each call of this method starts its own counter.
        java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(3);
        Runnable arrived = () -> {
            // postValue, unlike setValue, may be called from any thread.
            if (pending.decrementAndGet() == 0) {
                dictionariesLoaded.postValue(true);
            }
        };
        // The three calls run side by side; any order of completion works because each fills only
        // its own pair.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlCustomerProfile(userRepository.request(new Object())), loading,
                (List<VLCustomerProfileResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLCustomerProfileResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    fill(tenureOptions, interestOptions, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlEmployeeCategory(userRepository.request(new Object())), loading,
                (List<VLEmployeeCategoryResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLEmployeeCategoryResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    fill(bankOptions, branchOptions, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlOtherKyc(userRepository.request(new Object())), loading,
                (List<VLOtherKYCResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLOtherKYCResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    // No hint here, so position 0 of repaymentOptions is the first KYC document,
                    // unlike the two lists above, where it is the hint with id "0".
                    fill(repaymentOptions, insuranceOptions, null, pairs);
                    arrived.run();
                }, failureEvent::postValue);
    }

    /**
     * The co-applicant step's lists: salutations (insuranceList, accessoryList), relations (bankStatementList,
     * assetList), customer profiles (coApplicantList, guarantorList), employer categories (referenceList,
     * addressProofList), occupations (liabilityList, nomineeList) and the KYC documents by their id
     * (identityProofList, incomeProofList).
     */
    public final void getCoApplicantMasterData() {
        String hint = userRepository.context.getString(R.string.please_select);
        // The same countdown as in fetchDictionaries, over six calls; coApplicantListsLoaded is
        // posted only when all six have succeeded.
        java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(6);
        Runnable arrived = () -> {
            if (pending.decrementAndGet() == 0) {
                coApplicantListsLoaded.postValue(true);
            }
        };
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlSalutation(userRepository.request(new Object())), loading,
                (List<VLSalutationResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLSalutationResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), String.valueOf(row.getValue_detid())});
                    }
                    fill(insuranceList, accessoryList, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.avlRelationship(userRepository.request(new Object())), loading,
                (List<AVLRelationshipResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (AVLRelationshipResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    fill(bankStatementList, assetList, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        // The same customer profile and employer category calls as in fetchDictionaries, filled
        // into this step's own lists so the two steps do not share rows.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlCustomerProfile(userRepository.request(new Object())), loading,
                (List<VLCustomerProfileResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLCustomerProfileResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    fill(coApplicantList, guarantorList, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlEmployeeCategory(userRepository.request(new Object())), loading,
                (List<VLEmployeeCategoryResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLEmployeeCategoryResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    fill(referenceList, addressProofList, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlOccupation(userRepository.request(new Object())), loading,
                (List<VLOccupationResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLOccupationResponse row : rows) {
                        pairs.add(new String[]{row.getOccupation_name(), String.valueOf(row.getOccupation_id())});
                    }
                    fill(liabilityList, nomineeList, hint, pairs);
                    arrived.run();
                }, failureEvent::postValue);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlOtherKyc(userRepository.request(new Object())), loading,
                (List<VLOtherKYCResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLOtherKYCResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), row.getValue_detid()});
                    }
                    // No hint, as in fetchDictionaries, so identityProofList starts straight with
                    // the first document.
                    fill(identityProofList, incomeProofList, null, pairs);
                    arrived.run();
                }, failureEvent::postValue);
    }

    /** True once the co-applicant step's six lists are in. */
    public final MutableLiveData<Boolean> coApplicantListsLoaded = new MutableLiveData<>();

    /** The salutations of the personal step (salutationOptions the names, salutationIds the ids), after the hint with id 0. */
    public final void loadSalutations() {
        // No completion event of its own is raised here; the two lists are filled in place.
        String hint = userRepository.context.getString(R.string.please_select);
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlSalutation(userRepository.request(new Object())), loading,
                (List<VLSalutationResponse> rows) -> {
                    List<String[]> pairs = new ArrayList<>();
                    for (VLSalutationResponse row : rows) {
                        pairs.add(new String[]{row.getList_value(), String.valueOf(row.getValue_detid())});
                    }
                    fill(salutationOptions, salutationIds, hint, pairs);
                }, failureEvent::postValue);
    }

    /** Sends the application; the lead id it is kept under goes to submittedLeadId, a refusal to failureEvent. */
    public final void submitApplication() {
        // The whole application object is wrapped by userRepository.request and sent as it stands,
        // so every step must have written into it before this call.
        HomeLoanCalls.run(userRepository, userRepository.apiService.vlApplyLoan(userRepository.request(applyVehicleRequest)), loading,
                (com.telmefen.imuthoot.data.api.response.VLApplyLoanResponse response) -> submittedLeadId.postValue(response.getLead_id()),
                failureEvent::postValue);
    }

    /** Replaces a pair of parallel lists (the names shown, the ids sent), after a hint with id 0 when one is given. */
    @SuppressWarnings("unchecked")
    private static void fill(ArrayList names, ArrayList ids, String hint, List<String[]> pairs) {
        // Clearing first means a repeated load replaces the rows instead of appending to them.
        // With no pairs, the result is just the hint row, or two empty lists when hint is null.
        names.clear();
        ids.clear();
        // For example, hint h with pairs (A, 7) and (B, 9) gives names [h, A, B] and ids [0, 7,
        // 9], so a spinner index read from names finds its id in ids at the same index.
        if (hint != null) {
            names.add(hint);
            ids.add("0");
        }
        for (String[] pair : pairs) {
            names.add(pair[0]);
            ids.add(pair[1]);
        }
    }
}
