/*
 * Holds the state shared across the KYC renewal steps: fixed address-proof type codes, the entered
 * PAN and Aadhaar numbers, the chosen document and its URI, the address-changed flag, post office
 * details, address fields, and a status LiveData for observers. On construction it copies uid and
 * cafId from the repository's current user profile when both a user and a profile exist.
 */
package com.telmefen.imuthoot.ui.kycrenewal;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.KycPostOfficeDetailsResponse;
import com.telmefen.imuthoot.data.api.response.Profile;

import formatting.AmountFormatter;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import validation.InputValidator;

public final class KycRenewalViewModel
		extends ViewModel {

	public final UserRepository userRepository;

	public final InputValidator kycService;

	public final AmountFormatter locationService;

	public final String addressProofTypeA;

	public final String addressProofTypeB;

	public final String addressProofTypeC;

	public final String addressProofTypeD;

	public String panNumber;

	public String aadhaarNumber;

	public String selectedDocumentType;

	public Uri documentUri;

	public boolean isAddressChanged;

	public KycPostOfficeDetailsResponse postOfficeDetails;

	public final MutableLiveData statusLiveData;
	/** The Aadhaar uid and the application (CAF) id of the renewal, from the signed-in customer's profile; the address change needs both. */
	public String uid;
	public String cafId;

	/**
	 * The address fields start as empty strings rather than null, so they can be read before any
	 * input arrives.
	 */
	public String addressLine = "";

	public String city = "";

	public String pincode = "";

	public KycRenewalViewModel(UserRepository userRepository, InputValidator kycService, AmountFormatter locationService) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.kycService = kycService;
		this.locationService = locationService;
		this.addressProofTypeA = "22";
		this.addressProofTypeB = "4";
		this.addressProofTypeC = "5";
		this.addressProofTypeD = "6";
		this.statusLiveData = new MutableLiveData();
		// With no signed-in user, or a user without a profile, uid and cafId stay null, so code
		// that reads them must handle null.
		Profile profile = userRepository.user == null ? null : userRepository.user.getProfile();
		if (profile != null) {
			this.uid = profile.getAadhar_no();
			this.cafId = profile.getCaf_id();
		}
	}
}
