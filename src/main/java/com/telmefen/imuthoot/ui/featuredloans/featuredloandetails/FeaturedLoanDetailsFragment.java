/*
 * Shows the details of one featured loan, chosen by the "featured_loan_position" argument. The
 * constructor prepares a lazy view model and an activity-result launcher. The attach and context
 * overrides wrap the fragment's context in a Hilt component context and build it only once.
 * onViewCreated checks that every required child view exists, keeps five of them in the binding,
 * and then calls setupData. setupData reads the same entry of the view model's loans list to fill
 * the toolbar title, target group, benefits, button action and interest-rate list, so binding must
 * be set and that entry must exist before it runs.
 */
package com.telmefen.imuthoot.ui.featuredloans.featuredloandetails;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import androidx.activity.result.contract.ActivityResultContracts;


import loandetails.FeaturedLoanDetailsFragmentInjector;
import loandetails.FragmentLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.api.response.FeaturedLoanResponse;
import com.telmefen.imuthoot.ui.featuredloans.FeaturedLoanViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.activity.result.ActivityResultLauncher;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import java.util.Iterator;
import java.util.List;

import actions.ClickAction;
import bindings.ToolbarBinding;
import navigation.NavigationClickListener;
import adapters.InterestRateAdapter;
import callbacks.TaskCallbackAdapter;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class FeaturedLoanDetailsFragment extends Fragment implements GeneratedComponentManager<Object> {
	/**
	 * Null until initComponentContext first runs on attach or in getContext; after that,
	 * getContext returns this wrapper instead of the raw host context.
	 */
	public ContextWrapper componentContext;
	/**
	 * Set from the FragmentGetContextFix flag; when true, getContext still builds and returns the
	 * wrapper even after the fragment has lost its host context.
	 */
	public boolean retainContext;
	/**
	 * Volatile so the double-checked lock in generatedComponent never hands out a partly built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	/**
	 * Null until onViewCreated finds every required view; setupData re-reads it before each use
	 * and throws UninitializedPropertyAccessException if it is still null.
	 */
	public FeaturedLoanDetailsBinding binding;
	public final Object componentManagerLock = new Object();
	/**
	 * Shared by both onAttach overloads, so the injection step runs at most once even when both
	 * are called.
	 */
	public boolean injected = false;
	/**
	 * ViewModelLazy takes the class followed by the store, factory and extras producers, so the
	 * lambdas with indices 0, 2 and 1 fill those three roles in that order.
	 */
	public final ViewModelLazy viewModelDelegate;
	public final ActivityResultLauncher activityResultLauncher;

	public FeaturedLoanDetailsFragment() {
		// Passing the layout id to Fragment(int) lets the default onCreateView inflate it;
		// onViewCreated then searches that inflated tree.
		super(2131558597);
		this.viewModelDelegate =
				new ViewModelLazy(Reflection.getOrCreateKotlinClass(FeaturedLoanViewModel.class),
						new FragmentLambda(this, 0), new FragmentLambda(this, 2),
						new FragmentLambda(this, 1));
		// Registration happens in the constructor because registerForActivityResult must be called
		// before the fragment is created; results go to TaskCallbackAdapter.
		final ActivityResultLauncher launcher = this.registerForActivityResult(
				new ActivityResultContracts.StartActivityForResult(), new TaskCallbackAdapter(this, 2));
		Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
		this.activityResultLauncher = launcher;
	}

	/**
	 * The first call resolves the view model through the lazy delegate, and later calls return
	 * that same instance.
	 */
	public final FeaturedLoanViewModel getViewModel() {
		return (FeaturedLoanViewModel) this.viewModelDelegate.getValue();
	}

	/**
	 * Builds the wrapper only once; later calls keep the first one even if the host context
	 * changes.
	 */
	public final void initComponentContext() {
		if (componentContext == null) {
			Context context = super.getContext();
			componentContext = FragmentComponentManager.createContextWrapper(context, this);
			retainContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final Object generatedComponent() {
		// Creates the component manager once, guarded by the lock
		if (componentManager == null) {
			// The second null check inside the lock stops two threads that both passed the outer
			// check from each creating a manager.
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Mirrors Fragment.getContext when detached (null), unless retainContext asks to keep the
		// wrapper.
		if (super.getContext() == null && !retainContext) {
			return null;
		}
		initComponentContext();
		return componentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the default factory with Hilt's fragment factory, which the view model lookup uses
		// when it creates the view model.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// Creating the wrapper at attach means every later getContext call returns the component
		// context.
		initComponentContext();
		if (!injected) {
			injected = true;
			((FeaturedLoanDetailsFragmentInjector) generatedComponent()).getClass();
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with the wrapped context makes views inflated for this fragment see
		// the component context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// Every view of the layout must be present; the id of the first missing one is reported below
		int missingId = 2131362190;
		AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362190);
		if (button != null) {
			missingId = 2131363163;
			if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363163) != null) {
				missingId = 2131363181;
				if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363181) != null) {
					missingId = 2131363182;
					if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363182) != null) {
						missingId = 2131363422;
						if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363422) != null) {
							missingId = 2131363771;
							if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363771) != null) {
								missingId = 2131363872;
								RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363872);
								if (recyclerView != null) {
									// The root view must itself be a RelativeLayout, otherwise
									// this cast throws ClassCastException.
									RelativeLayout rootLayout = (RelativeLayout) view;
									missingId = 2131364368;
									View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
									if (toolbarView != null) {
										// The toolbar child is bound on its own so that setupData
										// can reach its toolbar and titleText.
										ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
										missingId = 2131364400;
										TypefacedTextView targetGroupText =
												(TypefacedTextView) ViewBindings.findChildViewById(view, 2131364400);
										if (targetGroupText != null) {
											missingId = 2131364475;
											TypefacedTextView benefitsText =
													(TypefacedTextView) ViewBindings.findChildViewById(view, 2131364475);
											if (benefitsText != null) {
												missingId = 2131364702;
												if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364702) != null) {
													missingId = 2131364703;
													if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364703) != null) {
														missingId = 2131364704;
														if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364704) != null) {
															missingId = 2131364981;
															if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364981) != null) {
																missingId = 2131364982;
																if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364982) != null) {
																	missingId = 2131364983;
																	if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364983) != null) {
																		// Only five of the found views are kept; the others
																		// are checked for presence only.
																		this.binding = new FeaturedLoanDetailsBinding(button, recyclerView, toolbarBinding,
																				targetGroupText, benefitsText);
																		setupData();
																		return;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the numeric id into its resource name for the message; the
		// NullPointerException aborts view creation.
		String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
		throw new NullPointerException(message);
	}

	private void setupData() {
		getContext();
		final RecyclerView.LayoutManager layoutManger =
				(RecyclerView.LayoutManager) new LinearLayoutManager(getContext(), 1, false);
		FeaturedLoanDetailsBinding currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((RecyclerView) currentBinding.b).setLayoutManager(layoutManger);
		currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		final DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
		((RecyclerView) currentBinding.b).setItemAnimator(itemAnimator);
		// With no arguments, or with no "featured_loan_position" key (getInt returns 0), the first
		// loan is shown.
		final Bundle args = this.getArguments();
		Integer selectedPosition =
				args != null ? args.getInt("featured_loan_position") : 0;
		if (selectedPosition == null) {
			selectedPosition = 0;
		}
		// String.valueOf turns a null scheme into "null". get throws IndexOutOfBoundsException if
		// loans has no entry at the position, for example position 0 of an empty list.
		String schemeTitle = String.valueOf(((FeaturedLoanResponse) this.getViewModel().loans
				.get(selectedPosition.intValue())).getScheme());
		final AppCompatActivity activity =
				(AppCompatActivity) this.getActivity();
		if (activity != null) {
			currentBinding = this.binding;
			if (currentBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}

			// The toolbar must become the support action bar before getSupportActionBar is read
			// below; without an activity, both steps are skipped.
			activity.setSupportActionBar(((ToolbarBinding) currentBinding.c).toolbar);
		}

		ActionBar supportActionBar;
		if (activity != null) {
			supportActionBar = activity.getSupportActionBar();
		} else {
			supportActionBar = null;
		}

		if (supportActionBar != null) {
			ScreenHelpers.setupActionBar(supportActionBar, true, "");
			// The title text and back-navigation listener are set only when an action bar exists;
			// otherwise the toolbar keeps what the layout gave it.
			currentBinding = this.binding;
			if (currentBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			((ToolbarBinding) currentBinding.c).titleText
					.setText((CharSequence) schemeTitle);
			currentBinding = this.binding;
			if (currentBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			((ToolbarBinding) currentBinding.c).toolbar
					.setNavigationOnClickListener(new NavigationClickListener(activity, 20));
		}

		CharSequence targetGroup = (CharSequence) ((FeaturedLoanResponse) this.getViewModel().loans
				.get(selectedPosition)).getTarget_group();
		currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TypefacedTextView) currentBinding.d).setText(targetGroup);
		// Benefits are joined with no separator: ["Low rate", "Quick"] becomes "Low rateQuick". A
		// null list throws at iterator(), and a non-String element throws ClassCastException at
		// the cast.
		List benefitList = ((FeaturedLoanResponse) this.getViewModel().loans.get(selectedPosition))
				.getBenefits();
		StringBuilder builder = new StringBuilder();
		Iterator iterator = benefitList.iterator();

		while (iterator.hasNext()) {
			final Object element = iterator.next();
			String item = (String) element;
			builder.append(item);
		}

		CharSequence benefitListString = (CharSequence) builder.toString();
		Intrinsics.checkNotNullExpressionValue(benefitListString, "toString(...)");
		currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TypefacedTextView) currentBinding.e).setText(benefitListString);
		currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The button's clicks go to a ClickAction bound to this fragment.
		ViewUtils.setClickAction((AppCompatButton) currentBinding.a, new ClickAction(this, 23));
		int positionValue = selectedPosition;
		FeaturedLoanDetailsBinding adapterBinding = this.binding;
		if (adapterBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		// The interest rates come from the same loan entry as the texts above;
		// checkNotNullParameter throws if the list is null.
		List slabList = ((FeaturedLoanResponse) this.getViewModel().loans.get(positionValue))
				.getInterest_rates();
		Intrinsics
				.checkNotNullParameter(slabList, "slabList");
		// The adapter's items are replaced with the slab list before the adapter is attached, so
		// the first layout already shows those rates.
		InterestRateAdapter adapter = new InterestRateAdapter(7);
		adapter.items = slabList;
		((RecyclerView) adapterBinding.b)
				.setAdapter((RecyclerView.Adapter) adapter);
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper context = this.componentContext;
		Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initComponentContext();
		if (!injected) {
			injected = true;
			((FeaturedLoanDetailsFragmentInjector) generatedComponent()).getClass();
		}
	}
}
