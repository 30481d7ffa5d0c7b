/*
 * Holds the rewards screen's paging state, the reward list the fragment's adapter shows, and two
 * LiveData the fragment observes for load and scratch results, with the repository supplying the
 * user profile.
 */
package com.telmefen.imuthoot.ui.rewards.demo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class RewardsViewModelNew extends ViewModel {
    public final MutableLiveData loadRewardsStatus;

    public int page;
    /**
     * Page size, kept as a string.
     */
    public final String perPage = "10";
    public final ArrayList rewards;
    public final MutableLiveData scratchRewardStatus;
    public final UserRepository userRepository;
    /**
     * The fragment resets this, page and the list before every fresh load.
     */
    public boolean isLastPage = false;
    public boolean isUpdatedList = false;

    public RewardsViewModelNew(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;
        this.page = 1;
        this.loadRewardsStatus = new MutableLiveData();
        this.scratchRewardStatus = new MutableLiveData();
        this.rewards = new ArrayList<>();
    }
}
