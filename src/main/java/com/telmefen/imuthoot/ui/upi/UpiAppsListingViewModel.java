/*
 * Holds a fixed list of handle strings for each of five UPI app rows, plus a LiveData for option
 * events that the selection screen observes. The lists are built once in the constructor and last
 * as long as the view model.
 */
package com.telmefen.imuthoot.ui.upi;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import kotlin.collections.CollectionsKt;

import repository.UserRepository;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

@HiltViewModel
public final class UpiAppsListingViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final ArrayList phonePeHandles;
    public final ArrayList googlePayHandles;
    public final ArrayList paytmHandles;
    public final ArrayList bhimHandles;
    public final ArrayList iciciHandles;
    public final MutableLiveData optionsLiveData;

    @Inject
    public UpiAppsListingViewModel(UserRepository userRepository) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.userRepository = userRepository;

        // Each list ends with "Other UPI" after the app's handles, so every app offers at least
        // that entry. The activity copies these lists into its own spinner list.
        phonePeHandles = CollectionsKt.arrayListOf(new String[]{"@ybl", "Other UPI"});
        googlePayHandles = CollectionsKt.arrayListOf(new String[]{"@okhdfcbank", "@oksbi", "@okaxis", "@okicici", "Other UPI"});
        paytmHandles = CollectionsKt.arrayListOf(new String[]{"@paytm", "Other UPI"});
        bhimHandles = CollectionsKt.arrayListOf(new String[]{"@upi", "Other UPI"});
        iciciHandles = CollectionsKt.arrayListOf(new String[]{
                "@icici",
                "@waaxis",
                "@wahdfcbank",
                "@wasbi",
                "Other UPI"
        });
        // Created without an initial value, so observers get nothing until a value is set.
        optionsLiveData = new MutableLiveData();
    }
}
