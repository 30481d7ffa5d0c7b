package com.telmefen.imuthoot.ui.featuredloans;

import android.os.Bundle;

import kotlin.jvm.internal.Reflection;

/**
 * Field injection is done by the superclass; this class only resolves its view model class and
 * sets the content view.
 */
public final class FeaturedLoanActivity extends Hilt_FeaturedLoanActivity {
	public FeaturedLoanActivity() {
		// Resolves the class reference of the activity's view model
		Reflection.getOrCreateKotlinClass(FeaturedLoanViewModel.class);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2131558445);
	}
}
