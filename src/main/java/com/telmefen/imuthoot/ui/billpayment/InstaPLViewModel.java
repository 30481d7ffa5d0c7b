/*
 * Holds the state for an InstaPL screen. It keeps the user repository, one statusLiveData stream
 * that starts empty, and a dataLoaded flag that starts false; the class itself has no methods that
 * change them.
 */
package com.telmefen.imuthoot.ui.billpayment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class InstaPLViewModel extends ViewModel {
   public final UserRepository userRepository;

   public final MutableLiveData statusLiveData;

   public boolean dataLoaded;

   public InstaPLViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.statusLiveData = new MutableLiveData();
   }
}
