package com.telmefen.imuthoot.ui.rewards;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlinruntime.Intrinsics;

/**
 * Holds the repository whose user data supplies the scores, plus the live data the fragment
 * observes.
 */
public final class RewardsViewModel extends ViewModel {
   public final UserRepository userRepository;
   public final Q_2 scoresLiveData;

   public RewardsViewModel(UserRepository userRepository) {
      super();
      Intrinsics.f(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.scoresLiveData = new Q_2();
   }
}
