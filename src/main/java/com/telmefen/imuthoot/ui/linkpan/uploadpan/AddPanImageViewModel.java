package com.telmefen.imuthoot.ui.linkpan.uploadpan;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import upload.ImageUploader;

/**
 * Keeps the chosen image Uri across callbacks; null means no image is chosen, and submitImage
 * checks for that. Only userRepository is checked for null.
 */
public final class AddPanImageViewModel extends ViewModel {

    public final ImageUploader imageUploader;
    public final UserRepository userRepository;
    public final MutableLiveData uploadResult;
    public Uri selectedImageUri;

    public AddPanImageViewModel(UserRepository userRepository, ImageUploader imageUploader) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.imageUploader = imageUploader;

        this.uploadResult = new MutableLiveData();
    }
}
