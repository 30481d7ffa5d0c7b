package com.telmefen.imuthoot.ui.applyvehicleloan.income_details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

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

   public AVLIncomeDetailsViewModel(UserRepository userRepository, InputValidator applicationRepository) {
      super();
      this.userRepository = userRepository;
      // Starts empty, unlike the "0" defaults used in ApplyVehicleLoanViewModel.
      this.incomeSource = "";
      new MutableLiveData();
      this.incomeSourceEvent = new MutableLiveData();
      this.submitEvent = new MutableLiveData();
   }

}
