/*
 * Holds state for the personal details step: a Repository and a resources provider fixed at
 * construction, an untyped MutableLiveData and two string lists that start empty. Nothing in this
 * class fills any of them.
 */
package com.telmefen.imuthoot.ui.applyforex.personaldetails;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.Repository;

import java.util.ArrayList;

import providers.DependencyProvider;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class AFPersonalDetailsViewModel extends ViewModel {
    public final Repository repository;
    public final DependencyProvider resourcesProvider;
    /**
     * Created without a value, so observers receive nothing until something sets or posts one.
     */
    public final MutableLiveData stateLiveData = new MutableLiveData();
    public final ArrayList<String> dropdownItems = new ArrayList<>();
    public final ArrayList<String> addressItems = new ArrayList<>();

    /**
     * userRepository is passed to Intrinsics.checkNotNullParameter but is not stored.
     */
    public AFPersonalDetailsViewModel(UserRepository userRepository, Repository repository, DependencyProvider resourcesProvider) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.repository = repository;
        this.resourcesProvider = resourcesProvider;
    }
}
