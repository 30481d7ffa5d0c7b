package com.telmefen.imuthoot.ui.leadcreation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the lead creation screen's state across activity recreation: the user repository, the
 * status LiveData that the activity observes, and the isLoaded flag that onStart checks before
 * launching LeadCreationCoroutine.
 */
public final class LeadCreationViewModel
		extends ViewModel {

	public final UserRepository userRepository;

	public final MutableLiveData statusLiveData;

	public boolean isLoaded;

	public LeadCreationViewModel(UserRepository userRepository) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.statusLiveData = new MutableLiveData();
	}
}
