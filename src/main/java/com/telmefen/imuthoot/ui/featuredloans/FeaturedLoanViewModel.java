package com.telmefen.imuthoot.ui.featuredloans;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.ViewModel;

import repository.UserRepository;

import java.util.ArrayList;

import uc.i_2;

/**
 * Holds the loan list shared with the details fragment.
 */
public final class FeaturedLoanViewModel extends ViewModel {
	public final UserRepository userRepository;
	public final Q_2 liveData;
	public final ArrayList items;
	/**
	 * The details fragment reads this by position, so it must contain that entry before the
	 * fragment's view is created.
	 */
	public final ArrayList loans;

	public FeaturedLoanViewModel(UserRepository userRepository) {
		i_2.f(userRepository, "userRepository");
		this.userRepository = userRepository;
		this.liveData = new Q_2();
		this.items = new ArrayList();
		this.loans = new ArrayList();
	}
}
