package com.telmefen.imuthoot.ui.upi_processing;

import Ec.z_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import repository.UserRepository;

import upiprocessing.TransactionStatusCoroutine;

public final class UpiProcessingViewModel extends ViewModel {
  public final UserRepository userRepository;
  public final MutableLiveData resultLiveData;
  public boolean requestInFlight;

  public UpiProcessingViewModel(UserRepository userRepository) {
    super();
    this.userRepository = userRepository;
    this.resultLiveData = new MutableLiveData();
  }

  public final void checkTransactionStatus(String transactionId) {
    // Only one status request runs at a time. Nothing here clears the flag, so repeated calls are
    // dropped until something resets it.
    if (requestInFlight) {
      return;
    }
    requestInFlight = true;
    z_2.l(ViewModelKt.getViewModelScope(this), null, new TransactionStatusCoroutine(this, transactionId, null), 3);
  }
}
