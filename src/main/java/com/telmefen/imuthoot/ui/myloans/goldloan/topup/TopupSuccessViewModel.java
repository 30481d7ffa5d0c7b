/*
 * Holds the user repository used by top-up success callbacks and three LiveData streams that the
 * success fragment observes for status, messages and errors.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.topup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class TopupSuccessViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData statusData;
    public final MutableLiveData messageData;
    public final MutableLiveData errorData;

    /**
     * The repository argument is checked for null up front, and each LiveData starts empty, so
     * observers receive nothing until a value is posted.
     */
    public TopupSuccessViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.statusData = new MutableLiveData();
        this.messageData = new MutableLiveData();
        this.errorData = new MutableLiveData();
    }
}
