package com.telmefen.imuthoot.ui.applyhomeloan.ahlpersonalandaddressdetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.MirageHLGetCityOrDistrictListRequest;
import com.telmefen.imuthoot.data.api.request.MirageHLGetSateListRequest;
import com.telmefen.imuthoot.data.api.request.UpdateLeadDetailsRequest;
import com.telmefen.imuthoot.data.api.response.MirageHLCheckMultipleCustomersResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCityListResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetCustomerLeadsResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetDistrictListResponse;
import com.telmefen.imuthoot.data.api.response.MirageHLGetStateListResponse;
import com.telmefen.imuthoot.data.model.ApplyHomeLoan;
import com.telmefen.imuthoot.ui.applyhomeloan.ApplyHomeLoanViewModel;

import homeloan.Event;
import homeloan.HomeLoanCalls;

import java.util.List;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Personal and address details state. All lists start empty, and only stateList and cityList can
 * be replaced by new lists.
 */
public final class AHLPersonalAndAddressDetailsViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData<Boolean> loadingLiveData;
  public final MutableLiveData<Event<String>> errorLiveData;
  public final MutableLiveData<Event<Boolean>> successLiveData;
  public final MutableLiveData<Event<ArrayList<MirageHLGetCustomerLeadsResponse>>> stateListLiveData;
  public final MutableLiveData<Event<Boolean>> cityListLiveData;
  public ArrayList<MirageHLGetCustomerLeadsResponse> stateList;
  public ArrayList<String> cityList;
  public Integer selectedStateIndex;
  public Integer selectedCityIndex;
  public final ArrayList<String> titleList;
  public final ArrayList<Integer> genderList;
  public final ArrayList<String> relationList;
  public final ArrayList<Integer> addressTypeList;
  public final ArrayList documentList;
  public final ArrayList bankList;
  /**
   * The title, gender, address and relation selections start as null. The state and city indices
   * start at 0.
   */
  public Integer selectedTitleIndex;
  public String selectedTitle;
  public Integer selectedGenderIndex;
  public String selectedGender;
  public Integer selectedAddressIndex;
  public String selectedAddressType;
  public Integer selectedRelationIndex;
  public String selectedRelation;
  /** The district ids, position by position with the names in cityList. */
  public final ArrayList<Integer> cityIdList = new ArrayList<>();
  /** The customer records that share the customer's mobile number. */
  public final ArrayList<MirageHLCheckMultipleCustomersResponse> customerList = new ArrayList<>();
  /** The application's shared state (the lead ids and the customer's details), handed in by the step. */
  public ApplyHomeLoanViewModel homeLoanViewModel;
  /** The districts, then the cities, of the choice above them are loaded. */
  public final MutableLiveData<Boolean> districtsLiveData = new MutableLiveData<>();
  public final MutableLiveData<Boolean> citiesLiveData = new MutableLiveData<>();
  /** The lead took the personal details: the application goes on to the applicant's. */
  public final MutableLiveData<Event<Boolean>> leadUpdatedLiveData = new MutableLiveData<>();

  public AHLPersonalAndAddressDetailsViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
    this.successLiveData = new MutableLiveData();
    this.stateListLiveData = new MutableLiveData();
    this.cityListLiveData = new MutableLiveData();
    this.stateList = new ArrayList();
    this.cityList = new ArrayList();
    this.selectedStateIndex = 0;
    this.selectedCityIndex = 0;
    this.titleList = new ArrayList();
    this.genderList = new ArrayList();
    this.relationList = new ArrayList();
    this.addressTypeList = new ArrayList();
    this.documentList = new ArrayList();
    this.bankList = new ArrayList();
  }

  /** The states are being loaded; the state and district whose districts and cities were asked for last. */
  private volatile boolean statesLoading;
  private volatile int districtsOf;
  private volatile int citiesOf;

  /** Keeps a choice list's placeholder only (the rows loaded follow it). */
  private static void keepFirst(ArrayList<?> list) {
    while (list.size() > 1) {
      list.remove(list.size() - 1);
    }
  }

  private void error(String message) {
    errorLiveData.postValue(new Event<>(message));
  }

  /** The lead's home loan leads and their stages (stateList); the step checks the latest. */
  public final void fetchStatus() {
    UpdateLeadDetailsRequest request = new UpdateLeadDetailsRequest(String.valueOf(homeLoanViewModel.onlineLeadId),
        String.valueOf(homeLoanViewModel.crmLeadId), "", "", "1", null);
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetCustomerLeads(userRepository.request(request)),
        loadingLiveData, (List<MirageHLGetCustomerLeadsResponse> leads) -> {
          stateList = new ArrayList<>(leads);
          selectedStateIndex = 1;
          stateListLiveData.postValue(new Event<>(stateList));
        }, this::error);
  }

  /** The customer records of the customer (customerList): several to pick from, one, or none (the profile then). */
  public final void fetchCustomers() {
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlCheckMultipleCustomers(userRepository.request(new Object())),
        loadingLiveData, (List<MirageHLCheckMultipleCustomersResponse> rows) -> {
          customerList.clear();
          customerList.addAll(rows);
          selectedCityIndex = rows.isEmpty() ? 2 : 1;
          cityListLiveData.postValue(new Event<>(true));
        }, this::error);
  }

  /** The states (titleList the names, genderList the ids). */
  public final void loadLocationData() {
    if (statesLoading) {
      return;
    }
    statesLoading = true;
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetStateList(userRepository.request(new MirageHLGetSateListRequest("1"))),
        loadingLiveData, (List<MirageHLGetStateListResponse> rows) -> {
          statesLoading = false;
          titleList.clear();
          genderList.clear();
          titleList.add(userRepository.context.getString(R.string.select_state));
          genderList.add(0);
          for (MirageHLGetStateListResponse row : rows) {
            titleList.add(row.getState());
            genderList.add((int) row.getStateid());
          }
          successLiveData.postValue(new Event<>(true));
        }, message -> {
          statesLoading = false;
          error(message);
        });
  }

  /** The districts of a state, after the placeholder (cityList, cityIdList). */
  public final void loadDistricts(int stateId) {
    districtsOf = stateId;
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetDistrictList(userRepository.request(new MirageHLGetCityOrDistrictListRequest(String.valueOf(stateId)))),
        loadingLiveData, (List<MirageHLGetDistrictListResponse> rows) -> {
          if (districtsOf != stateId) {
            return;
          }
          keepFirst(cityList);
          keepFirst(cityIdList);
          for (MirageHLGetDistrictListResponse row : rows) {
            cityList.add(row.getDistrict());
            cityIdList.add(row.getDistrictid());
          }
          districtsLiveData.postValue(true);
        }, this::error);
  }

  /** The cities of a district, after the placeholder (relationList, addressTypeList). */
  public final void loadCities(int districtId) {
    citiesOf = districtId;
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlGetCityList(userRepository.request(new MirageHLGetCityOrDistrictListRequest(String.valueOf(districtId)))),
        loadingLiveData, (List<MirageHLGetCityListResponse> rows) -> {
          if (citiesOf != districtId) {
            return;
          }
          keepFirst(relationList);
          keepFirst(addressTypeList);
          for (MirageHLGetCityListResponse row : rows) {
            relationList.add(row.getCity_name());
            addressTypeList.add(row.getCity_id());
          }
          citiesLiveData.postValue(true);
        }, this::error);
  }

  /**
   * The personal details the step collected: a date of birth (month/day/year) for an age of 21 to 70, a
   * gender, the address, a 6-digit pincode, the state, district and city. The first missing one is
   * posted as the error.
   */
  public final boolean isAllFieldsValid() {
    ApplyHomeLoan loan = homeLoanViewModel.applyHomeLoan;
    if (loan == null) {
      return false;
    }
    String dob = loan.getDateOfBirth() == null ? "" : loan.getDateOfBirth();
    int age = dob.matches("\\d{2}/\\d{2}/\\d{4}") ? homeLoanViewModel.calculateAge(dob) : 0;
    int message = 0;
    if (age < 21 || age > 70) {
      message = R.string.error_home_loan_dob;
    } else if (loan.getGender() == null || loan.getGender() == 0) {
      message = R.string.error_home_loan_gender;
    } else if (loan.getAddressLine1() == null || loan.getAddressLine1().trim().isEmpty()) {
      message = R.string.error_home_loan_address;
    } else if (loan.getPinCode() == null || !loan.getPinCode().matches("[1-9][0-9]{5}")) {
      message = R.string.error_home_loan_pincode;
    } else if (isNone(loan.getStateId()) || isNone(loan.getDistrictId()) || isNone(loan.getCityId())) {
      message = R.string.error_home_loan_location;
    }
    if (message != 0) {
      error(userRepository.context.getString(message));
      return false;
    }
    return true;
  }

  private static boolean isNone(Integer id) {
    return id == null || id <= 0;
  }

  /** Sends the personal details to the lead; the lead then waits for the applicant's details. */
  public final void updateLead() {
    HomeLoanCalls.run(userRepository, userRepository.apiService.mirageHlUpdateLead(userRepository.request(homeLoanViewModel.applyHomeLoan)),
        loadingLiveData, (List<MirageHLGetCustomerLeadsResponse> leads) -> leadUpdatedLiveData.postValue(new Event<>(true)),
        this::error);
  }
}
