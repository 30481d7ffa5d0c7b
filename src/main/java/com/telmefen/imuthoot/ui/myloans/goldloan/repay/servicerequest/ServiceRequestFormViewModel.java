/*
 * Holds an untyped amount LiveData that the form fragment observes, a repayment amount string, and
 * the repository from which both fragments read the current user's UUID.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceRequestFormViewModel extends ViewModel {
    public final MutableLiveData amountLiveData;
    public String repaymentAmount;
    public final UserRepository userRepository;

    public ServiceRequestFormViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.amountLiveData = new MutableLiveData();
        // The form fragment later overwrites this from its arguments, with null if there are none.
        this.repaymentAmount = "0";
    }
}
