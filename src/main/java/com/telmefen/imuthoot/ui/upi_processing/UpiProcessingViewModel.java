package com.telmefen.imuthoot.ui.upi_processing;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import repository.UserRepository;

import upiprocessing.TransactionStatusCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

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
    // Only one status request runs at a time: calls made while one is waiting for its answer are
    // dropped, and the request clears the flag when the answer comes.
    if (requestInFlight) {
      return;
    }
    requestInFlight = true;
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TransactionStatusCoroutine(this, transactionId, null));
  }
}
