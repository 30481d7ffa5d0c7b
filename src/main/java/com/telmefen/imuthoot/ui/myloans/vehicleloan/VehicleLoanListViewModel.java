/*
 * Holds the vehicle loan list state: the user repository given at construction and two live data
 * streams the fragment observes with its view lifecycle, one for the loan list and one for repay
 * status, plus loans and repayVerifyResponse fields not set here.
 */
package com.telmefen.imuthoot.ui.myloans.vehicleloan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.VLRepayVerifyOtpResponse;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleLoanListViewModel extends ViewModel {
   public ArrayList loans;
   public VLRepayVerifyOtpResponse repayVerifyResponse;
   public final UserRepository userRepository;
   public final MutableLiveData loanListLiveData;
   public final MutableLiveData repayStatusLiveData;

   public VehicleLoanListViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.loanListLiveData = new MutableLiveData();
      this.repayStatusLiveData = new MutableLiveData();
   }
}
