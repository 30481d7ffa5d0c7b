/*
 * Gives the renewal result screen one UserRepository and one result LiveData, each reachable under
 * two field names.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class NewRenewalSuccessViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData resultLiveData;
    /** The same repository and stream under the names the result screen reads them by. */
    public final UserRepository repository;
    public final MutableLiveData liveData;

    public NewRenewalSuccessViewModel(UserRepository userRepository) {
        super();
        // A null repository fails here, before either alias is assigned.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        resultLiveData = new MutableLiveData();
        repository = userRepository;
        // Both names point to the one MutableLiveData, so a value set through resultLiveData also
        // reaches observers of liveData.
        liveData = resultLiveData;
    }
}
