package com.telmefen.imuthoot.ui.mynps;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import npsinject.NpsLoadBlock;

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
  // The three pages: registration (npsTitle/npsURL), contribution (faqTitle/faqURL) and SIP
  // (esignTitle/eSignURL), filled by fetchNps.
  public String npsURL;
  public String faqTitle;
  public String faqURL;
  public String esignTitle;
  public String eSignURL;

  public MyNPSViewModel(UserRepository userRepository) {
    super();
    Intrinsics.checkNotNullParameter(userRepository, "userRepository");
    this.userRepository = userRepository;
    this.loadingState = new MutableLiveData();
    this.npsTitle = "";
    this.npsMessage = "";
    this.npsStatus = "";
  }

  /**
   * Loads the customer's NPS pages; loadingState is true while the request runs. A failed load
   * leaves the titles empty and shows the message.
   */
  public final void fetchNps() {
    loadingState.setValue(true);
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NpsLoadBlock(this, null));
  }
}
