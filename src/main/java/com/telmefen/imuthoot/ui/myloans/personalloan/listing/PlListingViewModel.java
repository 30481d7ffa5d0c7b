/*
 * Holds the personal-loan listings state: a mutable list that the listing fragment clears and
 * hands to its adapter, and that the load job fills. The fragment observes the LiveData for load
 * results.
 */
package com.telmefen.imuthoot.ui.myloans.personalloan.listing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PlListingViewModel extends ViewModel {
    public final UserRepository userRepository;
    /**
     * The same instance is shared by the fragment's adapter, so the list is never reassigned, only
     * cleared and refilled.
     */
    public final ArrayList listings;
    public final MutableLiveData dataLiveData;

    public PlListingViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.listings = new ArrayList();
        this.dataLiveData = new MutableLiveData();
    }
}
