/*
 * Holds the state for setting a new MPIN. submit launches a SaveMpinAction coroutine in the view
 * model's scope with the request, and that action receives the view model itself, so it can reach
 * the repository and both LiveData fields.
 */
package com.telmefen.imuthoot.ui.auth.setnewmpin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.request.SaveCustomerMPINRequest;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import result.ResultStatus;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import settingssupport.SaveMpinAction;

public final class SetMPINViewModel extends ViewModel {
   public final UserRepository userRepository;

   public final MutableLiveData statusLiveData;

   /** The same stream, typed, as the set-MPIN screen observes it. */
   public final MutableLiveData<ResultStatus> saveMpinResult;

   public SetMPINViewModel(UserRepository userRepository) {
      super();
      Intrinsics.checkNotNullParameter(userRepository, "userRepository");
      this.userRepository = userRepository;
      this.statusLiveData = new MutableLiveData();
      // saveMpinResult is the same object as statusLiveData, not a copy, so a value set through
      // either field reaches observers of both.
      this.saveMpinResult = this.statusLiveData;
   }

   /** Sends the new MPIN; saveMpinResult follows the call. */
   public final void submit(SaveCustomerMPINRequest request) {
      // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
      // cleared. submit returns at once without waiting for the save to finish.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            new SaveMpinAction(this, request));
   }
}
