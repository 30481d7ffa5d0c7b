/*
 * Holds the user repository that the rewards fragment reads scores from, and a MutableLiveData
 * that starts without a value for the fragment to observe; a null repository fails the Kotlin
 * parameter check.
 */
package com.telmefen.imuthoot.ui.rewards;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final MutableLiveData scoresLiveData;

   public RewardsViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.scoresLiveData = new MutableLiveData();
   }
}
