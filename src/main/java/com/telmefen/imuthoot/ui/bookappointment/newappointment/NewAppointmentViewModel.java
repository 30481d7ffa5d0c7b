/*
 * Holds a user repository and four LiveData channels (status, message, result and error) for an
 * appointment-booking screen to observe; nothing in this class posts to them.
 */
package com.telmefen.imuthoot.ui.bookappointment.newappointment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

public final class NewAppointmentViewModel extends ViewModel {
    public final UserRepository userRepository;

    public final MutableLiveData messageLiveData;

    public final MutableLiveData statusLiveData;

    public final MutableLiveData resultLiveData;

    public final MutableLiveData errorLiveData;

    public final int maxCount = 100;

    /**
     * Rejects a null repository through Kotlin's null check before storing it; each LiveData
     * starts with no value, so observers receive nothing until some other code sets one.
     */
    public NewAppointmentViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.statusLiveData = new MutableLiveData();
        this.messageLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }
}
