/*
 * Holds the state of an MPIN change. validateMpin compares a typed MPIN with the repository's lock
 * value and posts the boolean to mpinStatus. changempin starts a ChangeMpinAction coroutine that
 * receives this ViewModel and both MPINs.
 */
package com.telmefen.imuthoot.ui.settings.changempin;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import preferences.UserPreference;

import repository.UserRepository;

import settingssupport.ChangeMpinAction;

public final class ChangeMpinViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final UserPreference userPreference;

    public final MutableLiveData mpinStatus;

    public final MutableLiveData mpinError;

    /** What the server answered to a change of MPIN: true, or its message. */
    public final MutableLiveData changeMPINResponse = new MutableLiveData();

    public ChangeMpinViewModel(UserRepository userRepository, UserPreference userPreference) {
        super();
        this.userRepository = userRepository;
        this.userPreference = userPreference;
        this.mpinStatus = new MutableLiveData();
        this.mpinError = new MutableLiveData();
    }

    /** The current MPIN typed in full: mpinStatus says whether it is the app lock's MPIN. */
    public final void validateMpin(String mpin) {
        // An empty MPIN gives false without asking the repository; a null one throws, since
        // isEmpty is called on it.
        mpinStatus.setValue(!mpin.isEmpty() && mpin.equals(userRepository.getLockTypeName()));
    }

    public final void changempin(String newMpin, String currentMpin) {
        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
        // the new MPIN is passed before the current one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ChangeMpinAction(this, newMpin, currentMpin));
    }
}
