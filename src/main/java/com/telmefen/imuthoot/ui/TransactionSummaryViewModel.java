/*
 * Holds the transaction summary screen's state: a status LiveData that the fragment observes, and
 * the repository the fragment asks whether the prompt was already shown.
 */
package com.telmefen.imuthoot.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import repository.UserRepository;

public final class TransactionSummaryViewModel extends ViewModel
{
    public final MutableLiveData statusLiveData = new MutableLiveData();
    public final UserRepository userRepository;

    public TransactionSummaryViewModel(UserRepository userRepository)
    {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
    }
}
