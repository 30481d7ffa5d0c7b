/*
 * Holds the state and input checks of the loan application form. The activity sets productId and
 * loanType, and the form keeps its entries in the public fields. validateInputs checks its
 * arguments in a fixed order and stops at the first failure: it sets a ResultError with code 101
 * on messageLiveData and returns false. leadCreated and errorMessage are the same objects as
 * successLiveData and messageLiveData, so the form can observe either name.
 */
package com.telmefen.imuthoot.ui.applyloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;
import validation.Validator;

import result.ResultError;

import repository.UserRepository;

import java.util.ArrayList;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyLoanViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final InputValidator inputValidator;
  public final DependencyProvider resourcesProvider;
  public final MutableLiveData loadingLiveData;
  public final MutableLiveData successLiveData;
  public final MutableLiveData messageLiveData;
  /**
   * Defaults to 9 until ApplyLoanActivity sets it from the Intent; validateInputs asks for an
   * appointment only when it is 2.
   */
  public int productId;
  public final ArrayList cityList;
  public final ArrayList stateList;
  public final ArrayList branchList;
  public final ArrayList purposeList;
  /**
   * Starts at "0", the value that validateInputs refuses as a state or city id.
   */
  public String cityId;
  public String leadAmount;
  public String stateId;
  public String pinCode;
  public int minLoanAmount;
  public int maxLoanAmount;
  public boolean isValid;
  public String appointmentDate;
  public String appointmentTime;
  public String purpose;
  /** The loan type the form is for (the screen's product: 1, 2, 9, 20, 35). */
  public int loanType;
  /** The lead the server created (ApplyGoldLoanResponse): successLiveData under the name the form observes. */
  public MutableLiveData leadCreated;
  /** The form's and the server's messages: messageLiveData under the name the form observes. */
  public MutableLiveData errorMessage;
  /** The group of master values just loaded (1 the states, 2 the cities of the state chosen). */
  public final MutableLiveData citiesLoaded = new MutableLiveData();
  /** The state spinner's and the city spinner's items, the first one the prompt. */
  public final ArrayList stateNames = new ArrayList();
  public final ArrayList cities = new ArrayList();
  public final Validator validator = new Validator();
  public String email = "";
  public String city = "";
  public String stateName = "";
  public int purposeId;
  public int employmentTypeId;

  public ApplyLoanViewModel(UserRepository userRepository, InputValidator inputValidator,
      DependencyProvider resourcesProvider) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
    this.userRepository = userRepository;
    this.inputValidator = inputValidator;
    this.resourcesProvider = resourcesProvider;
    this.loadingLiveData = new MutableLiveData();
    this.successLiveData = new MutableLiveData();
    this.messageLiveData = new MutableLiveData();
    this.productId = 9;
    this.cityList = new ArrayList();
    this.stateList = new ArrayList();
    this.branchList = new ArrayList();
    this.purposeList = new ArrayList();
    this.cityId = "0";
    this.leadAmount = "";
    this.stateId = "0";
    this.pinCode = "0";
    this.isValid = true;
    this.appointmentDate = "0";
    this.appointmentTime = "";
    this.purpose = "";
    // These are aliases, not copies: each pair is one object, so a value set on successLiveData or
    // messageLiveData reaches observers of leadCreated or errorMessage.
    this.leadCreated = this.successLiveData;
    this.errorMessage = this.messageLiveData;
  }

  /**
   * Checks the arguments rather than the fields. Because it uses setValue, it must be called on
   * the main thread.
   */
  public final boolean validateInputs(String cityId, int leadSource, String leadAmount,
      String pin, String stateId, String userEmail, String userFirstName, String userLastName,
      String userMobile, String appointmentDate, String appointmentTime) {
    Intrinsics.checkNotNullParameter(cityId, "cityId");
    Intrinsics.checkNotNullParameter(leadAmount, "leadAmount");
    Intrinsics.checkNotNullParameter(pin, "pin");
    Intrinsics.checkNotNullParameter(stateId, "stateId");
    Intrinsics.checkNotNullParameter(userEmail, "userEmail");
    Intrinsics.checkNotNullParameter(userFirstName, "userFirstName");
    Intrinsics.checkNotNullParameter(userLastName, "userLastName");
    Intrinsics.checkNotNullParameter(userMobile, "userMobile");
    Intrinsics.checkNotNullParameter(appointmentDate, "appointmentDate");
    Intrinsics.checkNotNullParameter(appointmentTime, "appointmentTime");
    InputValidator inputValidator = this.inputValidator;
    inputValidator.getClass();
    // The order of the checks decides which message appears when several entries are wrong: names
    // first, then lead source, email, mobile, state, city, pin, amount and appointment.
    if (InputValidator.isEmpty(userFirstName)) {
      // Each ResultError carries code 101 and a string that resourcesProvider resolves at the
      // moment of the failure.
      ResultError resultError = new ResultError(101, this.resourcesProvider.getString(2132017634));
      this.messageLiveData.setValue(resultError);
    } else if (InputValidator.isEmpty(userLastName)) {
      ResultError resultError2 = new ResultError(101, this.resourcesProvider.getString(2132017645));
      this.messageLiveData.setValue(resultError2);
    } else {
      DependencyProvider dependencyProvider = this.resourcesProvider;
      // A lead source of 0 or less counts as none chosen.
      if (leadSource <= 0) {
        ResultError resultError3 = new ResultError(101, dependencyProvider.getString(2132017397));
        this.messageLiveData.setValue(resultError3);
      } else if (InputValidator.isEmpty(userEmail)) {
        ResultError resultError4 = new ResultError(101, dependencyProvider.getString(2132017628));
        this.messageLiveData.setValue(resultError4);
      } else if (!InputValidator.isValidEmail(userEmail)) {
        ResultError resultError5 = new ResultError(101, dependencyProvider.getString(2132017687));
        this.messageLiveData.setValue(resultError5);
      } else if (InputValidator.isEmpty(userMobile)) {
        ResultError resultError6 = new ResultError(101, dependencyProvider.getString(2132017649));
        this.messageLiveData.setValue(resultError6);
      } else if (!InputValidator.isValidMobile(userMobile)) {
        ResultError resultError7 = new ResultError(101, dependencyProvider.getString(2132017688));
        this.messageLiveData.setValue(resultError7);
      } else if (stateId.equals("0")) {
        ResultError resultError8 = new ResultError(101, dependencyProvider.getString(2132018481));
        this.messageLiveData.setValue(resultError8);
      } else if (cityId.equals("0")) {
        ResultError resultError9 = new ResultError(101, dependencyProvider.getString(2132018460));
        this.messageLiveData.setValue(resultError9);
      } else if (InputValidator.isEmpty(pin)) {
        ResultError resultError10 = new ResultError(101, dependencyProvider.getString(2132017670));
        this.messageLiveData.setValue(resultError10);
      } else if (!InputValidator.isValidPin(pin)) {
        ResultError resultError11 = new ResultError(101, dependencyProvider.getString(2132017692));
        this.messageLiveData.setValue(resultError11);
      } else if (InputValidator.isEmpty(leadAmount)) {
        ResultError resultError12 = new ResultError(101, dependencyProvider.getString(2132017674));
        this.messageLiveData.setValue(resultError12);
      } else if (Long.parseLong(leadAmount) <= 0L) {
        ResultError resultError13 = new ResultError(101, dependencyProvider.getString(2132018639));
        this.messageLiveData.setValue(resultError13);
      } else if (this.productId == 2 && InputValidator.isEmpty(appointmentDate)) {
        ResultError resultError14 = new ResultError(101, dependencyProvider.getString(2132018465));
        this.messageLiveData.setValue(resultError14);
      } else {
        // Reaching this point means every earlier check passed; the method returns true unless the
        // product is 2 and the time is empty.
        if (this.productId != 2 || !InputValidator.isEmpty(appointmentTime)) {
          return true;
        }
        ResultError resultError15 = new ResultError(101, dependencyProvider.getString(2132018482));
        this.messageLiveData.setValue(resultError15);
      }
    }
    // Every branch that posted a message ends here.
    return false;
  }
}
