/*
 * Holds a user repository passed in at construction, plus a live-data holder and two lists that
 * all start empty; nothing in this class fills them, so the details fragment can only read entries
 * in loans that other code has added.
 */
package com.telmefen.imuthoot.ui.featuredloans;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedLoanViewModel extends ViewModel {
	public final UserRepository userRepository;
	public final MutableLiveData liveData;
	public final ArrayList items;
	public final ArrayList loans;

	public FeaturedLoanViewModel(UserRepository userRepository) {
		Intrinsics.checkNotNullParameter(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.liveData = new MutableLiveData();
		this.items = new ArrayList();
		this.loans = new ArrayList();
	}
}
