package com.telmefen.imuthoot.ui.myloans.instapl.details;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

/**
 * The InstaPL repay details' payment (written from InstaPlDetailsFragment's reads): the amount
 * being paid, the loan it is paid on, the payment's transaction and what the gateway answered; the
 * started payment (orderEvents), the server's status once the answer is recorded (statusEvents)
 * and a failure's message (resultEvents).
 */
public final class InstaPlDetailViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final MutableLiveData orderEvents = new MutableLiveData();
    public final MutableLiveData statusEvents = new MutableLiveData();
    public final MutableLiveData resultEvents = new MutableLiveData();
    public double payAmount;
    public String pgStatus;
    public String accountNumber;
    public String transactionId;

    public InstaPlDetailViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
    }
}
