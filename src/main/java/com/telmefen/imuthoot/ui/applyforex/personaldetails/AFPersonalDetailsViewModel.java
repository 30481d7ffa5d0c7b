package com.telmefen.imuthoot.ui.applyforex.personaldetails;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import data.Repository;

import java.util.ArrayList;

import providers.ResourcesProvider;

import repository.UserRepository;

import uc.i_2;

/**
 * Both lists start empty and are final. Only their contents can change.
 */
public final class AFPersonalDetailsViewModel extends ViewModel {
    public final Repository repository;
    public final ResourcesProvider resourcesProvider;
    public final Q_2 stateLiveData = new Q_2();
    public final ArrayList dropdownItems = new ArrayList();
    public final ArrayList addressItems = new ArrayList();

    /**
     * userRepository is passed to i_2.f but is not stored.
     */
    public AFPersonalDetailsViewModel(UserRepository userRepository, Repository repository, ResourcesProvider resourcesProvider) {
        i_2.f(userRepository, "userRepository");
        i_2.f(resourcesProvider, "resourcesProvider");
        this.repository = repository;
        this.resourcesProvider = resourcesProvider;
    }
}
