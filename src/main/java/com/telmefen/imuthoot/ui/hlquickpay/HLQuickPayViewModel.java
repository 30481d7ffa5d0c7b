package com.telmefen.imuthoot.ui.hlquickpay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.GooglePay;
import com.telmefen.imuthoot.data.api.response.UPI;
import com.telmefen.imuthoot.data.api.response.YesBankUPI;

import validation.InputValidator;

import repository.UserRepository;

import providers.DependencyProvider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the form state and three LiveData streams. The fragment observes payeeData and
 * paymentStatus.
 */
public final class HLQuickPayViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final InputValidator paymentDataSource;
    public final DependencyProvider resourcesProvider;
    public final MutableLiveData payeeData;
    public final MutableLiveData paymentStatus;
    public final MutableLiveData messageData;
    public String vpa;
    public String amount;
    public String remarks;
    public String payeeName;
    public String selectedOption;
    public GooglePay googlePay;
    public UPI upi;
    public YesBankUPI yesBankUpi;
    public String transactionRef;
    public int selectedMode;
    public String transactionId;

    /**
     * Only userRepository and resourcesProvider are null-checked; c is stored as given.
     */
    public HLQuickPayViewModel(UserRepository userRepository, InputValidator c, DependencyProvider resourcesProvider) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(resourcesProvider, "resourcesProvider");
        this.userRepository = userRepository;
        this.paymentDataSource = c;
        this.resourcesProvider = resourcesProvider;
        payeeData = new MutableLiveData();
        paymentStatus = new MutableLiveData();
        messageData = new MutableLiveData();
        // These strings start empty, not null. selectedOption, the payment objects and
        // transactionId stay null, and selectedMode stays 0 until set.
        vpa = "";
        amount = "";
        remarks = "";
        payeeName = "";
        transactionRef = "";
    }
}
