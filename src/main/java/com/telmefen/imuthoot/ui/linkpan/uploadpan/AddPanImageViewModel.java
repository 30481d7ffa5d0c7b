/*
 * Keeps the image the customer chose for the PAN card and starts its upload. The fragment writes
 * selectedImageUri directly and observes uploadResult. uploadImage runs UploadPanImageTask with
 * this view model, the given context, the repository and the uploader.
 */
package com.telmefen.imuthoot.ui.linkpan.uploadpan;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import uploadpanactions.UploadPanImageTask;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

import upload.ImageUploader;

public final class AddPanImageViewModel extends ViewModel {

    public final ImageUploader imageUploader;
    public final UserRepository userRepository;
    public final MutableLiveData uploadResult;
    /**
     * Set by the fragment; clearImage resets it to null. submitImage treats null as meaning no
     * image has been chosen.
     */
    public Uri selectedImageUri;

    public AddPanImageViewModel(UserRepository userRepository, ImageUploader imageUploader) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.imageUploader = imageUploader;

        this.uploadResult = new MutableLiveData();
    }

    /** Uploads the chosen image as the customer's PAN card (the answer comes to uploadResult). */
    public final void uploadImage(Context context) {
        // The coroutine runs in viewModelScope, so clearing the view model cancels it. With
        // CoroutineStart.DEFAULT it is scheduled at once, and each call starts a separate task.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UploadPanImageTask(this, context, null));
    }
}
