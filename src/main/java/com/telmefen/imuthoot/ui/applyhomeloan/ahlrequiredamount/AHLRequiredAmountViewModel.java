package com.telmefen.imuthoot.ui.applyhomeloan.ahlrequiredamount;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the given repository and two holders created here. It has no other state or behaviour.
 */
public final class AHLRequiredAmountViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData loadingLiveData;
  public final MutableLiveData errorLiveData;

  public AHLRequiredAmountViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingLiveData = new MutableLiveData();
    this.errorLiveData = new MutableLiveData();
  }
}
