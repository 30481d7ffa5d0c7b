/*
 * Runs the lead creation screen. onCreate checks the activity_ewire layout's required views, binds
 * them, reads the product, campaign and browser extras from the intent, wires the submit button,
 * and observes the view model's status LiveData. onStart launches LeadCreationCoroutine with both
 * ids when they are set and the view model is not yet loaded, and otherwise shows the refresh
 * layout. The activity also acts as the callbacks given to ConfirmationDialogFragment and guards
 * the terms screen behind a feature lock.
 */
package com.telmefen.imuthoot.ui.leadcreation;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import kotlinx.coroutines.BuildersKt;

import databinding.ActivityEwireBinding;

import lead.ActivityLambda;
import lead.LeadCreationCoroutine;
import lead.LeadCreationLambda;

import loading.Loader;

import androidx.navigation.NavController;

import observers.LiveDataObserver;

import personalloan.ApplyPersonalLoanCallbacks;
import personalloan.ConfirmationDialogFragment;

import repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import androidx.navigation.Navigation;
import utils.ViewUtils;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LeadCreationActivity
      extends Hilt_LeadCreationActivity
      implements ApplyPersonalLoanCallbacks {

	public ActivityEwireBinding binding;

	public final ViewModelLazy viewModel;

	/**
	 * Stays 0 when the intent lacks product_id, and onStart treats 0 as not set.
	 */
	public int productId;

	public int campaignId;

	public boolean openInBrowser;

	public static final int DEFAULT_VALUE = 0;

	public Loader presenter;

	public LeadCreationActivity() {
		ActivityLambda factoryPromise = new ActivityLambda(this, 0);
		this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LeadCreationViewModel.class),
					new ActivityLambda(this, 1), factoryPromise, new ActivityLambda(this, 2));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(R.layout.activity_ewire, null, false);
		int i = R.id.nav_host_fragment;
		// Each lookup sets i first so the exception below can name whichever view is missing; the
		// nav host and refreshTitle are only checked for presence and are not kept in the binding.
		if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment) != null) {
			i = R.id.refreshLayout;
			RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.refreshLayout);
			if (relativeLayout != null) {
				i = R.id.refreshTitle;
				if ((TypefacedTextView) ViewBindings.findChildViewById(root, R.id.refreshTitle) != null) {
					i = R.id.submit;
					TypefacedTextView submitView = (TypefacedTextView) ViewBindings.findChildViewById(root, R.id.submit);
					if (submitView != null) {
						this.binding = new ActivityEwireBinding((ConstraintLayout) root, relativeLayout, submitView);
						setContentView(getBinding().root);
						// Each extra is read only when present, so an absent one leaves its field
						// at the default of 0 or false.
						if (getIntent().hasExtra("product_id")) {
							this.productId = getIntent().getIntExtra("product_id", 0);
						}
						if (getIntent().hasExtra("campaign_id")) {
							this.campaignId = getIntent().getIntExtra("campaign_id", 0);
						}
						if (getIntent().hasExtra("open_in_browser")) {
							this.openInBrowser = getIntent().getBooleanExtra("open_in_browser", false);
						}
						// The click handler and the status observer are both LeadCreationLambda,
						// told apart by the second argument: 1 for the submit click and 0 for the
						// observer.
						ViewUtils.setOnClick(getBinding().submitButton, new LeadCreationLambda(this, 1));
						LiveData observable = getViewModel().statusLiveData;
						LeadCreationLambda observer = new LeadCreationLambda(this, 0);
						// The activity is the lifecycle owner, so updates arrive only while it is
						// at least started and the observer is removed when it is destroyed.
						observable.observe(this, new LiveDataObserver(8, observer));
						// This dialog is shown for productId 6 on first creation only. After
						// recreation the restored dialog is kept.
						if (savedInstanceState == null && this.productId == 6) {
							new ConfirmationDialogFragment(this).show(getSupportFragmentManager(), null);
						}
						return;
					}
				}
			}
		}
		String missingId = root.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onStart() {
		super.onStart();
		// Both ids must be non-zero; for example, product 6 with campaign 0 shows the refresh
		// layout instead of launching the load.
		if (this.productId != 0 && this.campaignId != 0) {
			// isLoaded lives in the view model, which outlives activity recreation, so once it is
			// true a recreated activity does not launch the coroutine again.
			if (!getViewModel().isLoaded) {
				LeadCreationViewModel viewModel = getViewModel();
				int i = this.productId;
				int i2 = this.campaignId;
				// The coroutine runs in the view model's scope, so it is cancelled when the view
				// model is cleared, not when the activity stops.
				BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LeadCreationCoroutine(viewModel, i, i2, null));
			}
		} else {
			ViewUtils.setVisible(getBinding().refreshLayout, true);
		}
	}

	@Override
	public final void openTermsAndConditions() {
		UserRepository userRepository = getViewModel().userRepository;
		userRepository.getClass();
		// When feature 10 is locked, only a message is shown; otherwise navigation happens only if
		// the terms URL ends in .pdf (case-sensitive), and any other URL leads to no navigation
		// here.
		if (UserRepository.isFeatureLocked(10)) {
			ViewUtils.showMessage(this, R.string.locked);
		} else {
			NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
			String url = getString(R.string.loan_tc_url);
			Intrinsics.checkNotNullExpressionValue(url, "getString(...)");
			if (StringsKt.endsWith(url, ".pdf", false)) {
				Bundle bundle = new Bundle();
				bundle.putString("title", getString(R.string.loan_tc));
				bundle.putString("url", url);
				navController.navigate(R.id.action_to_pdf_viewer, bundle, null);
			}
		}
	}

	@Override
	public final void onRequiredAmount(String requiredAmount) {
		// Only the non-null check runs: a null argument throws, and any other value is ignored.
		Intrinsics.checkNotNullParameter(requiredAmount, "requiredAmount");
	}

	public final ActivityEwireBinding getBinding() {
		ActivityEwireBinding localBinding = this.binding;
		if (localBinding != null) {
			return localBinding;
		}
		// This call always throws, so the throw null after it never runs; reaching it means
		// binding was read before onCreate set it.
		Intrinsics.throwUninitializedPropertyAccessException("binding");
		throw null;
	}

	public final LeadCreationViewModel getViewModel() {
		// The first call creates the view model through ViewModelLazy, and every later call
		// returns that same instance.
		return (LeadCreationViewModel) this.viewModel.getValue();
	}
}
