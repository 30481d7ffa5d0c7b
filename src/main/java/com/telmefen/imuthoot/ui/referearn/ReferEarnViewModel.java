package com.telmefen.imuthoot.ui.referearn;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import com.telmefen.imuthoot.data.api.response.ReferralDetailsResponse;

import repository.UserRepository;

import uc.i_2;

public final class ReferEarnViewModel extends ViewModel {
    public final UserRepository userRepository;
    /**
     * Null until details arrive; ReferAndEarnFragment fills nothing while it is null.
     */
    public ReferralDetailsResponse referralDetails;
    public final Q_2 detailsLiveData;
    public String referralText;

    public ReferEarnViewModel(UserRepository userRepository) {
        super();
        i_2.f(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.detailsLiveData = new Q_2();
        // Starts empty rather than null.
        this.referralText = "";
    }
}
