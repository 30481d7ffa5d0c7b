/*
 * Holds state used by the service request list and detail fragments: the injected UserRepository,
 * two lists and two LiveData holders that those fragments observe.
 */
package com.telmefen.imuthoot.ui.trackservicerequest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRequestViewModel extends ViewModel {

    public final UserRepository repository;

    /**
     * Raw ArrayLists that start empty for each ViewModel instance.
     */
    public final ArrayList requests = new ArrayList<>();
    public final ArrayList selectedRequests = new ArrayList<>();

    /**
     * requestsState is observed by the list fragment and detailState by the detail fragment.
     */
    public final MutableLiveData requestsState;
    public final MutableLiveData detailState;

    public ServiceRequestViewModel(UserRepository repository) {
        super();
        // A null repository throws before any field is assigned.
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;

        this.requestsState = new MutableLiveData();
        this.detailState = new MutableLiveData();
    }

}
