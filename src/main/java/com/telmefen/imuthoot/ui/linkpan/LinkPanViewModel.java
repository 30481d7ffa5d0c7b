/*
 * Holds the PAN details for the link flow and writes the verification outcome into the session
 * user kept by the user repository. Both repository fields point at the same object. The PAN
 * strings start empty, and panStatus is then replaced by a string from the resources provider.
 * resultLiveData is the stream that AddPanImageFragment observes.
 */
package com.telmefen.imuthoot.ui.linkpan;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.Profile;
import com.telmefen.imuthoot.data.model.User;

import kotlin.jvm.internal.Intrinsics;

import providers.DependencyProvider;

import repository.UserRepository;

import validation.InputValidator;

public final class LinkPanViewModel extends ViewModel {

    public final UserRepository userRepository;
    /** The same session, as the PAN screen reads it. */
    public final UserRepository repository;
    public boolean isPanSaved;
    public boolean isPanVerified;

    public String panNumber;
    public String panStatus;
    public String panImageUrl;
    public String message;

    public LinkPanViewModel(UserRepository userRepository, InputValidator inputValidator, DependencyProvider resourcesProvider) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");

        this.userRepository = userRepository;
        this.repository = userRepository;
        this.panNumber = "";
        this.panStatus = "";
        this.panImageUrl = "";
        this.message = "";

        this.panStatus = resourcesProvider.getString(2132017518);

        MutableLiveData liveData = new MutableLiveData();
        this.resultLiveData = liveData;
    }

    /**
     * Always writes the verification value onto the profile, and copies panNumber as the PAN only
     * when the value is not "2". For example, "1" sets both the flag and the PAN, while "2" sets
     * only the flag. A user with no profile gets neither write, and the user object is stored back
     * either way.
     */
    public final void setPanVerification(String isVerified) {
        UserRepository userRepository = this.userRepository;
        User user = userRepository.user;

        Profile verifiedProfile = user.getProfile();
        if (verifiedProfile != null)
            verifiedProfile.set_pan_verified(isVerified);

        if(!isVerified.equals("2")) {
            Profile profile = user.getProfile();
            if(profile != null)
                profile.setPan_no(panNumber);
        }

        userRepository.user = user;
    }

    public final MutableLiveData resultLiveData;

}
