package com.telmefen.imuthoot.ui.mynps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the repository and the state of the MyNPS screen. The three text fields start as empty
 * strings, not null.
 */
public final class MyNPSViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData loadingState;
  public String npsTitle;
  public String npsMessage;
  public String npsStatus;

  public MyNPSViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingState = new MutableLiveData();
    this.npsTitle = "";
    this.npsMessage = "";
    this.npsStatus = "";
  }
}
