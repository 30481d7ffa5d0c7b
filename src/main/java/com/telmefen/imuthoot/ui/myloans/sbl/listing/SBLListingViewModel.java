/*
 * Keeps the SBL listing's state across view recreation: a user repository, one loans list that the
 * fragment clears and hands to its adapter, and result live data the fragment observes.
 */
package com.telmefen.imuthoot.ui.myloans.sbl.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SBLListingViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final ArrayList loans;
   public final MutableLiveData resultLiveData;

   public SBLListingViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.loans = new ArrayList<>();
      this.resultLiveData = new MutableLiveData();
   }
}
