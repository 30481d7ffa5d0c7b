/*
 * Holds the bill-payment screen's shared state. It keeps the user repository, a statusLiveData
 * stream that BillPaymentActivity observes, and the dataLoaded flag that onStart checks before
 * loading billers.
 */
package com.telmefen.imuthoot.ui.billpayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class BillPaymentViewModel extends ViewModel {
   public boolean dataLoaded;
   public final UserRepository userRepository;

   public final MutableLiveData statusLiveData;

   public BillPaymentViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.statusLiveData = new MutableLiveData();
   }
}
