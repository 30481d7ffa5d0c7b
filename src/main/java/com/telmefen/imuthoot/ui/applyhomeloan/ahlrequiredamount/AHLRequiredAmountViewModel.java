package com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import uc.i_2;

/**
 * Keeps the given repository and two holders created here. It has no other state or behaviour.
 */
public final class AHLRequiredAmountViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final Q_2 loadingLiveData;
  public final Q_2 errorLiveData;

  public AHLRequiredAmountViewModel(UserRepository userRepository) {
    super();
    i_2.f(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingLiveData = new Q_2();
    this.errorLiveData = new Q_2();
  }
}
