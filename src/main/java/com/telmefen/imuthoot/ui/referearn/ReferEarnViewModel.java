/*
 * Holds the refer-and-earn state that the screens read: the user repository, referral details that
 * stay null until assigned elsewhere, a details LiveData, and a referral text that starts empty.
 */
package com.telmefen.imuthoot.ui.referearn;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ReferEarnViewModel extends ViewModel {
    public final UserRepository userRepository;
    public ReferralDetailsResponse referralDetails;
    public final MutableLiveData detailsLiveData;
    public String referralText;

    public ReferEarnViewModel(UserRepository userRepository) {
        super();
        // A null repository fails here rather than on first use.
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.detailsLiveData = new MutableLiveData();
        this.referralText = "";
    }
}
