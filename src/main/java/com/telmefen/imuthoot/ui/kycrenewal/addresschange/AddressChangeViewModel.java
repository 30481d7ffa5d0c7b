package com.telmefen.imuthoot.ui.kycrenewal.addresschange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AddressChangeViewModel
		extends ViewModel {

	public final UserRepository userRepository;

	public final MutableLiveData statusLiveData;

	/**
	 * Both lists start empty and are final: their contents change but the references never do.
	 */
	public final ArrayList items;

	public final ArrayList selectedItems;

	public AddressChangeViewModel(UserRepository userRepository) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.statusLiveData = new MutableLiveData();
		this.items = new ArrayList();
		this.selectedItems = new ArrayList();
	}
}
