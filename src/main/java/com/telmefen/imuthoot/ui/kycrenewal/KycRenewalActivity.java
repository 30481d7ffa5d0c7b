/*
 * Hosts the KYC renewal flow by inflating the kyc_renewal layout, checking that each required
 * child view exists, wrapping those views in a binding, and setting up the toolbar with a title
 * and a back button. The view model is built lazily by ViewModelLazy on the first getViewModel
 * call. Back presses branch on the fragment the nav host currently shows. updateTabStyle and
 * setLayoutVisible restyle the tab pair and toggle the main layout through the same binding.
 */
package com.telmefen.imuthoot.ui.kycrenewal;

import actions.ClickAction;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.ActionBar;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ImageViewerFragment;
import com.telmefen.imuthoot.ui.SuccessFragment;

import androidx.core.content.ContextCompat;

import databinding.ToolbarBinding;

import java.util.List;

import kyc.ActivityLambda;
import kyc.KycRenewalBinding;

import layouts.TabLayoutBinding;

import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

public final class KycRenewalActivity
		extends Hilt_KycRenewalActivity {

	/**
	 * Set only in onCreate, and updateTabStyle and setLayoutVisible dereference it, so calling
	 * them before onCreate throws a NullPointerException.
	 */
	public KycRenewalBinding binding;

	public final ViewModelLazy viewModel;

	public static final int DEFAULT_VALUE = 0;

	public KycRenewalActivity() {
		ActivityLambda factoryPromise = new ActivityLambda(this, 0);
		// ViewModelLazy takes store, factory and creation-extras producers in that order, so
		// lambda 1 gives the store, factoryPromise (lambda 0) the factory and lambda 2 the extras;
		// nothing is created until the value is first read.
		this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(KycRenewalViewModel.class),
				new ActivityLambda(this, 1), factoryPromise,
				new ActivityLambda(this, 2));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated without a parent because the root becomes the content view itself below.
		View root = getLayoutInflater().inflate(R.layout.kyc_renewal, null, false);
		// i always holds the ID currently being looked up, so if any lookup returns null, control
		// falls through to the throw and names that view; for example, a layout lacking
		// R.id.loader reports the loader's resource name.
		int i = R.id.layout;
		ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout);
		if (constraintLayout != null) {
			i = R.id.loader;
			ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.loader);
			if (constraintLayout1 != null) {
				i = R.id.nav_host_fragment;
				FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment);
				if (fragmentContainerView != null) {
					i = R.id.tab_layout;
					View tabLayout = ViewBindings.findChildViewById(root, R.id.tab_layout);
					if (tabLayout != null) {
						TabLayoutBinding binding = TabLayoutBinding.bind(tabLayout);
						i = R.id.toolbar;
						View toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
						if (toolbar != null) {
							// The nav host container is only checked for presence and not kept in
							// the binding; getCurrentFragment finds it again by ID through the
							// fragment manager.
							this.binding = new KycRenewalBinding((ConstraintLayout) root, constraintLayout,
									constraintLayout1, binding, ToolbarBinding.bind(toolbar));
							setContentView((ConstraintLayout) root);
							// setSupportActionBar has to run first, or getSupportActionBar below
							// would not return this toolbar's action bar.
							setSupportActionBar(((ToolbarBinding) this.binding.toolbar).toolbar);
							ActionBar supportActionBar = getSupportActionBar();
							if (supportActionBar != null) {
								// The action bar's own title is blanked, so the only visible title
								// is the custom title view inside the toolbar binding.
								supportActionBar.setTitle("");
								(((ToolbarBinding) this.binding.toolbar).title).setText(getString(R.string.aadhaar_data_verification));
								ViewUtils.setVisible(((ToolbarBinding) this.binding.toolbar).backButton, true);
								ViewUtils.setOnClick(((ToolbarBinding) this.binding.toolbar).backButton, new ClickAction(this, 4));
							}
							// Returning here skips the exception; reaching the lines below means
							// one of the lookups above failed.
							return;
						}
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onBackPressed() {
		Fragment currentFragment = getCurrentFragment();
		// On SuccessFragment the activity finishes with RESULT_OK instead of
		// popping back.
		if (currentFragment instanceof SuccessFragment) {
			setResult(RESULT_OK);
			finish();
		}  else if (currentFragment instanceof ImageViewerFragment) {
			// The main layout is made visible again before the default handling leaves the image
			// viewer.
			setLayoutVisible(true);
			super.onBackPressed();
		}  else {
			super.onBackPressed();
		}
	}

	// Returns the first fragment hosted by the nav host, or null if there is none.
	public final Fragment getCurrentFragment() {
		Fragment navHostFragment = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
		if (navHostFragment != null) {
			FragmentManager childFragmentManager = navHostFragment.getChildFragmentManager();
			if (childFragmentManager != null) {
				List fragments = childFragmentManager.getFragments();
				if (fragments != null && !fragments.isEmpty()) {
					// With no nav host or no child fragments the method returns null, and
					// onBackPressed then takes the plain default branch because null matches
					// neither instanceof check.
					return (Fragment) fragments.get(0);
				}
			}
		}
		return null;
	}

	public final KycRenewalViewModel getViewModel() {
		return (KycRenewalViewModel) this.viewModel.getValue();
	}

	/**
	 * Position 1 makes the left tab active in the app colour and greys the right tab; any other
	 * value, including 0 or 2, does the reverse and highlights the right tab.
	 */
	public final void updateTabStyle(int position) {
		if (position == 1) {
			(((TabLayoutBinding) this.binding.tabLayout).tabLeft).setBackgroundResource(R.drawable.tab_bg_active);
			(((TabLayoutBinding) this.binding.tabLayout).tabLeft).setTextColor(ContextCompat.getColor(this, R.color.app_color));
			(((TabLayoutBinding) this.binding.tabLayout).tabRight).setBackgroundResource(R.drawable.tab_right_bg_gray);
			(((TabLayoutBinding) this.binding.tabLayout).tabRight).setTextColor(ContextCompat.getColor(this, R.color.gray1));
		}  else {
			(((TabLayoutBinding) this.binding.tabLayout).tabLeft).setBackgroundResource(R.drawable.tab_left_bg);
			(((TabLayoutBinding) this.binding.tabLayout).tabLeft).setTextColor(ContextCompat.getColor(this, R.color.gray1));
			(((TabLayoutBinding) this.binding.tabLayout).tabRight).setBackgroundResource(R.drawable.tab_bg_active);
			(((TabLayoutBinding) this.binding.tabLayout).tabRight).setTextColor(ContextCompat.getColor(this, R.color.app_color));
		}
	}

	/**
	 * Affects only the binding's layout view, not the loader, tabs or toolbar.
	 */
	public final void setLayoutVisible(boolean isVisible) {
		ViewUtils.setVisible((ConstraintLayout) this.binding.layout, isVisible);
	}
}
