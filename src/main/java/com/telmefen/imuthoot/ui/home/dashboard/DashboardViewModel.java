/*
 * Holds the dashboard screen's state in LiveData holders and starts offer loading as a coroutine
 * in the view model's scope. The load is skipped when the app config status marks the maintenance
 * dialog as showing. LoadOffers receives this view model, so it can reach the repository and the
 * state holders.
 */
package com.telmefen.imuthoot.ui.home.dashboard;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.data.api.response.OffersResponse;

import h5.AppConfig;

import repository.UserRepository;

import o9.LoadOffers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DashboardViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final MutableLiveData loadingState = new MutableLiveData();

    public final MutableLiveData errorMessage = new MutableLiveData();

    public OffersResponse offers;

    public final MutableLiveData maintenanceDialogState = new MutableLiveData();

    /** The scratch-card check's answer: the customer's card not scratched yet (a Reward), or false when there is none. */
    public final MutableLiveData scratchCard = new MutableLiveData();

    public DashboardViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }

    public final void loadOffers() {
        // The prefix test is case-sensitive because ignoreCase is false. A status that only starts
        // with this text still blocks the load.
        if (StringsKt.startsWith(AppConfig.status, "maintenanceDialogShowing", false)) {
            return;
        }
        // Each call launches a separate coroutine. No earlier load is cancelled or awaited.
        // Because the viewModelScope is used, the work is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadOffers(this, null));
    }
}
