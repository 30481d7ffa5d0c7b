package com.telmefen.imuthoot.ui.kycrenewal.addresschange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import repository.UserRepository;

import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.request.AddressChangeCafRequest;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kyc.AddressChangeCafTask;
import kyc.PostOfficeLookup;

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
	/** The post offices of the pincode typed (kyc.PostOfficeLookup); items holds their names after the prompt. */
	public final ArrayList postOffices = new ArrayList();
	/** The choice made in the spinner (the prompt itself at position 0). */
	public Object spinnerItem;
	/** The pincode last looked up. */
	public String pincode = "";

	public AddressChangeViewModel(UserRepository userRepository) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.statusLiveData = new MutableLiveData();
		this.items = new ArrayList();
		this.selectedItems = new ArrayList();
	}

	/** A complete (6-digit) pincode is looked up for its post offices. */
	public final void pinCodeChanged(String pincode) {
		if (pincode == null || !pincode.trim().matches("\\d{6}")) {
			return;
		}
		this.pincode = pincode.trim();
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new PostOfficeLookup(this, this.pincode, null));
	}

	/** Sends the address change's application with the pincode and the post office chosen. */
	public final void addressChangeCaf(String uid, int cafId) {
		if (spinnerItem != null && !items.isEmpty() && spinnerItem.equals(items.get(0))) {
			return;
		}
		String postOffice = spinnerItem == null ? "" : String.valueOf(spinnerItem);
		BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
				new AddressChangeCafTask(this, new AddressChangeCafRequest(uid, cafId, pincode, postOffice), null));
	}
}
