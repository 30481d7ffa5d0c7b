/*
 * Holds the state for the address-proof upload step: the injected repository and upload service, a
 * list of documents, URIs for the photo, document and signature images, an image helper, and
 * LiveData for status and for a date. The Calendar is captured once at construction, so it holds
 * that moment until something sets it.
 */
package com.telmefen.imuthoot.ui.kycrenewal.addressdocupload;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import upload.UploadService;

public final class AddressDocUploadViewModel
		extends ViewModel {

	public final UserRepository userRepository;

	public final UploadService uploadService;

	public final ArrayList documents;

	public final MutableLiveData statusLiveData;

	public final MutableLiveData dateLiveData;

	public final Calendar calendar;

	public Uri photoUri;

	public Uri documentUri;

	public Uri signatureUri;

	/** Reads, bounds and saves the proof's images. */
	public final common.ImageUtils imageUtils = new common.ImageUtils();

	public AddressDocUploadViewModel(UserRepository userRepository, UploadService uploadService) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.uploadService = uploadService;
		this.calendar = Calendar.getInstance();
		this.dateLiveData = new MutableLiveData();
		this.statusLiveData = new MutableLiveData();
		this.documents = new ArrayList();
	}
}
