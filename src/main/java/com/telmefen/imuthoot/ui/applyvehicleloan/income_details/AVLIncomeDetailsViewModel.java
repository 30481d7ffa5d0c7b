package com.telmefen.imuthoot.ui.applyvehicleloan.income_details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.ApplyVehicleLoan;

import validation.InputValidator;

import repository.UserRepository;

/**
 * Holds the chosen income source and two LiveData channels. Nothing in this class sets or reads
 * any of them after construction.
 */
public final class AVLIncomeDetailsViewModel extends ViewModel {
   public final UserRepository userRepository;

   public String incomeSource;
   public final MutableLiveData incomeSourceEvent;
   public final MutableLiveData submitEvent;
   public final MutableLiveData<Boolean> validationResult;
   public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

   public AVLIncomeDetailsViewModel(UserRepository userRepository, InputValidator applicationRepository) {
      super();
      this.userRepository = userRepository;
      // Starts empty, unlike the "0" defaults used in ApplyVehicleLoanViewModel.
      this.incomeSource = "";
      this.validationResult = new MutableLiveData<>();
      this.incomeSourceEvent = new MutableLiveData();
      this.submitEvent = new MutableLiveData();
   }

   /**
    * Checks the income step before the loan details step: a loan tenure must be chosen. A missing
    * tenure is reported through errorMessage, a complete step as validationResult true.
    */
   public final void validate(ApplyVehicleLoan request) {
      String tenure = request.getLoan_tenure();
      if (tenure == null || tenure.trim().isEmpty()) {
         this.errorMessage.setValue("Select the loan tenure");
         return;
      }
      this.validationResult.setValue(Boolean.TRUE);
      // taken at once: the step shown again (back from the loan details) does not move on by itself
      this.validationResult.setValue(null);
   }
}
