package com.telmefen.imuthoot.ui.applyloan;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import validation.InputValidator;

import result.ResultError;

import repository.UserRepository;

import java.util.ArrayList;

import provider.DependencyProvider;

import uc.i_2;

/**
 * Holds the loan lead form. Every validation message is posted as a ResultError with code 101.
 */
public final class ApplyLoanViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final InputValidator inputValidator;
  public final DependencyProvider resourcesProvider;
  public final Q_2 loadingLiveData;
  public final Q_2 successLiveData;
  public final Q_2 messageLiveData;
  public int productId;
  public final ArrayList cityList;
  public final ArrayList stateList;
  public final ArrayList branchList;
  public final ArrayList purposeList;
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

  public ApplyLoanViewModel(UserRepository userRepository, InputValidator inputValidator,
      DependencyProvider resourcesProvider) {
    super();
    i_2.f(userRepository, "userRepository");
    i_2.f(resourcesProvider, "resourcesProvider");
    this.userRepository = userRepository;
    this.inputValidator = inputValidator;
    this.resourcesProvider = resourcesProvider;
    this.loadingLiveData = new Q_2();
    this.successLiveData = new Q_2();
    this.messageLiveData = new Q_2();
    this.productId = 9;
    this.cityList = new ArrayList();
    this.stateList = new ArrayList();
    this.branchList = new ArrayList();
    this.purposeList = new ArrayList();
    // "0" means no state or city has been picked. validateInputs rejects exactly this value.
    this.cityId = "0";
    this.leadAmount = "";
    this.stateId = "0";
    this.pinCode = "0";
    this.isValid = true;
    this.appointmentDate = "0";
    this.appointmentTime = "";
    this.purpose = "";
  }

  /**
   * Checks the arguments, not this object's fields, in a fixed order. It posts one message for the
   * first failure and returns false. It returns true, posting nothing, only when every check
   * passes.
   */
  public final boolean validateInputs(String cityId, int leadSource, String leadAmount,
      String pin, String stateId, String userEmail, String userFirstName, String userLastName,
      String userMobile, String appointmentDate, String appointmentTime) {
    i_2.f(cityId, "cityId");
    i_2.f(leadAmount, "leadAmount");
    i_2.f(pin, "pin");
    i_2.f(stateId, "stateId");
    i_2.f(userEmail, "userEmail");
    i_2.f(userFirstName, "userFirstName");
    i_2.f(userLastName, "userLastName");
    i_2.f(userMobile, "userMobile");
    i_2.f(appointmentDate, "appointmentDate");
    i_2.f(appointmentTime, "appointmentTime");
    InputValidator inputValidator = this.inputValidator;
    inputValidator.getClass();
    if (InputValidator.isEmpty(userFirstName)) {
      Q_2 q_2 = this.messageLiveData;
      ResultError resultError = new ResultError(101, this.resourcesProvider.getString(2132017634));
      q_2.j(resultError);
    } else if (InputValidator.isEmpty(userLastName)) {
      Q_2 q_22 = this.messageLiveData;
      ResultError resultError2 = new ResultError(101, this.resourcesProvider.getString(2132017645));
      q_22.j(resultError2);
    } else {
      DependencyProvider dependencyProvider = this.resourcesProvider;
      // A lead source of zero or below counts as not chosen.
      if (leadSource <= 0) {
        Q_2 q_23 = this.messageLiveData;
        ResultError resultError3 = new ResultError(101, dependencyProvider.getString(2132017397));
        q_23.j(resultError3);
      } else if (InputValidator.isEmpty(userEmail)) {
        Q_2 q_24 = this.messageLiveData;
        ResultError resultError4 = new ResultError(101, dependencyProvider.getString(2132017628));
        q_24.j(resultError4);
      } else if (!InputValidator.isValidEmail(userEmail)) {
        Q_2 q_25 = this.messageLiveData;
        ResultError resultError5 = new ResultError(101, dependencyProvider.getString(2132017687));
        q_25.j(resultError5);
      } else if (InputValidator.isEmpty(userMobile)) {
        Q_2 q_26 = this.messageLiveData;
        ResultError resultError6 = new ResultError(101, dependencyProvider.getString(2132017649));
        q_26.j(resultError6);
      } else if (!InputValidator.isValidMobile(userMobile)) {
        Q_2 q_27 = this.messageLiveData;
        ResultError resultError7 = new ResultError(101, dependencyProvider.getString(2132017688));
        q_27.j(resultError7);
      } else if (stateId.equals("0")) {
        Q_2 q_28 = this.messageLiveData;
        ResultError resultError8 = new ResultError(101, dependencyProvider.getString(2132018481));
        q_28.j(resultError8);
      } else if (cityId.equals("0")) {
        Q_2 q_29 = this.messageLiveData;
        ResultError resultError9 = new ResultError(101, dependencyProvider.getString(2132018460));
        q_29.j(resultError9);
      } else if (InputValidator.isEmpty(pin)) {
        Q_2 q_210 = this.messageLiveData;
        ResultError resultError10 = new ResultError(101, dependencyProvider.getString(2132017670));
        q_210.j(resultError10);
      } else if (!InputValidator.isValidPin(pin)) {
        Q_2 q_211 = this.messageLiveData;
        ResultError resultError11 = new ResultError(101, dependencyProvider.getString(2132017692));
        q_211.j(resultError11);
      } else if (InputValidator.isEmpty(leadAmount)) {
        Q_2 q_212 = this.messageLiveData;
        ResultError resultError12 = new ResultError(101, dependencyProvider.getString(2132017674));
        q_212.j(resultError12);
      } else if (Long.parseLong(leadAmount) <= 0L) {
        Q_2 q_213 = this.messageLiveData;
        ResultError resultError13 = new ResultError(101, dependencyProvider.getString(2132018639));
        q_213.j(resultError13);
      } else if (this.productId == 2 && InputValidator.isEmpty(appointmentDate)) {
        Q_2 q_214 = this.messageLiveData;
        ResultError resultError14 = new ResultError(101, dependencyProvider.getString(2132018465));
        q_214.j(resultError14);
      } else {
        // Every earlier check has passed at this point, so for product 2 only the appointment time
        // remains to be checked.
        if (this.productId != 2 || !InputValidator.isEmpty(appointmentTime)) {
          return true;
        }
        Q_2 q_215 = this.messageLiveData;
        ResultError resultError15 = new ResultError(101, dependencyProvider.getString(2132018482));
        q_215.j(resultError15);
      }
    }
    return false;
  }
}
