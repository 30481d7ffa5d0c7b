/*
 * Holds the edit-profile state that outlives the fragment's view: the injected UserRepository,
 * InputValidator and DependencyProvider, four MutableLiveData holders and six code lists. The
 * fragment fills the code lists and observes either saveStatus or updateStatus, depending on
 * hasMuthootId.
 */
package com.telmefen.imuthoot.ui.editprofile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.model.User;

import validation.InputValidator;

import repository.UserRepository;

import java.util.ArrayList;

import providers.DependencyProvider;

public final class EditProfileViewModel extends ViewModel {

    public final UserRepository userRepository;
    public final InputValidator profileHelper;
    public final DependencyProvider resourcesProvider;
    public final MutableLiveData saveStatus = new MutableLiveData();
    public final MutableLiveData loadStatus = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData updateStatus = new MutableLiveData();
    /**
     * Each list starts empty and is refilled by the fragment in the order of its spinner labels,
     * so a spinner position can index it directly.
     */
    public final ArrayList<String> income = new ArrayList<>();
    public final ArrayList<String> vehicle = new ArrayList<>();
    public final ArrayList<String> residence = new ArrayList<>();
    public final ArrayList<String> employment = new ArrayList<>();
    public final ArrayList<String> sector = new ArrayList<>();
    public final ArrayList<String> profession = new ArrayList<>();
    /**
     * All three start as empty strings, not null.
     */
    public String email = "", mobile = "", muthootId = "";

    public EditProfileViewModel(UserRepository userRepository, InputValidator profileHelper,
                                DependencyProvider resourcesProvider) {
        this.userRepository = userRepository;
        this.profileHelper = profileHelper;
        this.resourcesProvider = resourcesProvider;
    }

    public final boolean hasMuthootId() {
        // userRepository.user is dereferenced without a null check, so the repository must hold a
        // user before this is called.
        User user = userRepository.user;
        // Only a non-null, non-empty id gives true; the length is not trimmed, so a single space
        // also counts.
        if (user.getMuthootId() != null) {
            return user.getMuthootId().length() > 0;
        }
        return false;
    }
}
