package com.telmefen.imuthoot.ui.auth.setnewmpin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository and a status stream that starts empty, so observers get nothing until a
 * value is posted.
 */
public final class SetMPINViewModel extends ViewModel {
   public final UserRepository userRepository;

   public final MutableLiveData statusLiveData;

   public SetMPINViewModel(UserRepository userRepository) {
      super();
      // Fails at construction with the parameter name if the repository is null, rather than at
      // first use.
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.statusLiveData = new MutableLiveData();
   }
}
