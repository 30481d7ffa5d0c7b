/*
 * Keeps the zero-zone screen's state across configuration changes. It holds the user repository
 * that supplies the user id, two LiveData streams that the fragment observes, the loaded items,
 * and the displayItems list that the adapter renders.
 */
package com.telmefen.imuthoot.ui.zerozone;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroZoneViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData primaryLiveData;
    public final MutableLiveData secondaryLiveData;
    /**
     * The fragment treats an empty list as not yet loaded and starts a fetch.
     */
    public final ArrayList items;
    /**
     * Refilled from items by the fragment and shared with its adapter, so it must be changed in
     * place and never replaced.
     */
    public final ArrayList displayItems;

    public ZeroZoneViewModel(UserRepository userRepository) {
        super();
        // A null repository fails here, at construction, instead of at the first id lookup.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.primaryLiveData = new MutableLiveData();
        this.secondaryLiveData = new MutableLiveData();
        this.items = new ArrayList();
        this.displayItems = new ArrayList();
    }
}
