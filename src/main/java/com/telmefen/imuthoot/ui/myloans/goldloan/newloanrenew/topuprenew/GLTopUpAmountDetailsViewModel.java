/*
 * Holds a user repository, an initially empty raw top-up list and six MutableLiveData channels for
 * details, errors, loading state, navigation, an InitiateTransactionResponse and a
 * TopupChargeResponse. The class posts to none of them itself, so observers see nothing until some
 * other caller sets a value.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.newloanrenew.topuprenew;

import androidx.lifecycle.MutableLiveData;

import com.telmefen.imuthoot.data.api.response.InitiateTransactionResponse;
import com.telmefen.imuthoot.data.api.response.TopupChargeResponse;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GLTopUpAmountDetailsViewModel extends ViewModel {
    public final MutableLiveData<Object> detailsLiveData;
    public final MutableLiveData<String> errorLiveData;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<String> navigationLiveData;
    public final MutableLiveData<InitiateTransactionResponse> resultLiveData;
    public final MutableLiveData<TopupChargeResponse> schemeLiveData;
    public ArrayList topUpList = new ArrayList();
    public final UserRepository userRepository;

    public GLTopUpAmountDetailsViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        // Each channel starts with no value, so a new observer is not called until the first
        // setValue or postValue.
        this.detailsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.loadingLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
        this.schemeLiveData = new MutableLiveData();
        this.navigationLiveData = new MutableLiveData();
    }
}
