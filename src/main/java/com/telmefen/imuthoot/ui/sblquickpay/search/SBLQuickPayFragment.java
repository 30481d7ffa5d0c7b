/*
 * Shows the SBL quick-pay search form. It is a Hilt-managed fragment that, once its view exists,
 * checks that each required view is present, builds SblQuickPayBinding from them, and wires the
 * toolbar, the amount input filters, the text watchers and the click handlers. The lazily created
 * SBLQuickPayViewModel ties these together: the watchers and handlers receive the fragment, and
 * the view model's details and error LiveData are observed for as long as the view lives. On
 * attach it builds the component context wrapper and touches the generated component once. A
 * missing view makes onViewCreated throw, naming that view's resource.
 */
package com.telmefen.imuthoot.ui.sblquickpay.search;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import quickpay.FieldTextWatcher;
import customerlistsupport.FragmentComponentEntryPoint;
import quickpay.ViewActionHandler;
import quickpay.ViewModelProducer;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import observers.LiveDataObserver;

import listeners.NavigationClickListener;

import databinding.SblQuickPayBinding;
import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.StringMasker;
import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class SBLQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Found in onViewCreated from the enclosing navigation host; null until then.
     */
    public NavController navController;

    /**
     * Built only when every view check in onViewCreated passes. It keeps the search button, the
     * three edit texts, the calendar icon, the progress bar, the root layout and the toolbar
     * binding.
     */
    public SblQuickPayBinding binding;
    /**
     * ViewModelLazy creates the view model on the first getValue() and caches it. The three
     * producers, each built with a different int, are its store, factory and extras producers, in
     * that order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SBLQuickPayViewModel.class), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2), new ViewModelProducer(this, 1));

    /**
     * Wrapper that getContext() and the injection steps share; created once by
     * ensureComponentContext.
     */
    public ContextWrapper componentContext;

    /**
     * Captured together with the wrapper. When true, getContext() returns the wrapper even while
     * super.getContext() is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked first check in generatedComponent() sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();

    /**
     * Never reset, so the generated component is touched at most once per instance, whichever
     * onAttach overload runs first.
     */
    public boolean injected = false;

    public SBLQuickPayFragment() {
        super(R.layout.fragment_sbl_quick_pay);
    }

    /**
     * Every call goes through the lazy holder, so all callers after the first get the same
     * instance.
     */
    public final SBLQuickPayViewModel getViewModel() {
        return (SBLQuickPayViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Only the first call creates the wrapper, and later calls keep it even if the host changes.
     * So a second attach to a different activity is rejected in onAttach(Activity) rather than
     * silently rewrapped.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each building one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless the disable flag lets the cached wrapper be returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // With an activity host, Fragment's onAttach(Context) calls the onAttach(Activity)
        // override below first. That overload does the state check and sets injected before this
        // block is reached.
        super.onAttach(context);
        ensureComponentContext();
        // Both onAttach overloads can run for one attach, and the flag limits this block to the
        // first. No field is assigned here. The getClass() call dereferences the result of generatedComponent(), so
        // a null result fails at this point.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives views in the inflated layout the component-wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.btnSearch;
        // Trace: if edtAmount is absent, missingId already holds R.id.edtAmount from the step
        // before, the nested ifs stop there, and the throw at the end names that id.
        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnSearch);
        if (appCompatButton != null) {
            missingId = R.id.edtAccountNo;
            CustomizedEditText customizedEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.edtAccountNo);
            if (customizedEditText != null) {
                missingId = R.id.edtAmount;
                CustomizedEditText customizedEditText2 = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.edtAmount);
                if (customizedEditText2 != null) {
                    missingId = R.id.edtMobileNo;
                    CustomizedEditText customizedEditText3 = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.edtMobileNo);
                    if (customizedEditText3 != null) {
                        missingId = R.id.ivDateCalender;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivDateCalender);
                        if (imageView != null) {
                            missingId = R.id.layLoanAmt;
                            // The layout containers, the radio button, rlContainer, scLoan and the
                            // text views below are only checked for presence; the binding does not
                            // keep them.
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layLoanAmt)) != null) {
                                missingId = R.id.layMobileNo;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layMobileNo)) != null) {
                                    missingId = R.id.layStatus;
                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layStatus)) != null) {
                                        missingId = R.id.layoutSearchMobileNo;
                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layoutSearchMobileNo)) != null) {
                                            missingId = R.id.progressBar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                            if (progressBar != null) {
                                                missingId = R.id.rbStatus;
                                                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.rbStatus)) != null) {
                                                    missingId = R.id.rlContainer;
                                                    if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContainer)) != null) {
                                                        // The root view itself is cast, so the layout's root
                                                        // must be a RelativeLayout, or this throws
                                                        // ClassCastException.
                                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                                        missingId = R.id.scLoan;
                                                        if (((ScrollView) ViewBindings.findChildViewById(view, R.id.scLoan)) != null) {
                                                            missingId = R.id.toolbar;
                                                            // The toolbar is an included layout, so it is bound
                                                            // through its own ToolbarBinding instead of being
                                                            // checked by type.
                                                            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
                                                            if (toolbarView != null) {
                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
                                                                // The text-view checks track their own variable. A
                                                                // failure in this group drops out of the nested ifs
                                                                // to the assignment that copies it into missingId.
                                                                int textViewId = R.id.tvDueDate;
                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvDueDate)) != null) {
                                                                    textViewId = R.id.tvEndDate;
                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvEndDate)) != null) {
                                                                        textViewId = R.id.tvLoanAmt;
                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvLoanAmt)) != null) {
                                                                            textViewId = R.id.tvMobileNumber;
                                                                            if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvMobileNumber)) != null) {
                                                                                textViewId = R.id.tvStartDate;
                                                                                if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvStartDate)) != null) {
                                                                                    textViewId = R.id.tvStatus;
                                                                                    if (((TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvStatus)) != null) {
                                                                                        textViewId = 2131364909;
                                                                                        if (((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364909)) != null) {
                                                                                            // Reached only when every check has passed. The
                                                                                            // binding is stored before any later code reads
                                                                                            // this.binding.
                                                                                            this.binding = new SblQuickPayBinding(appCompatButton, customizedEditText, customizedEditText2, customizedEditText3, imageView, progressBar, relativeLayout, toolbarBinding);
                                                                                            // findNavController throws IllegalStateException
                                                                                            // when the fragment is not inside a navigation host.
                                                                                            this.navController = NavHostFragment.findNavController(this);
                                                                                            // A host that is not an AppCompatActivity throws
                                                                                            // ClassCastException here. A null host skips the
                                                                                            // toolbar setup below.
                                                                                            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                                                                            ActionBar actionBar = null;
                                                                                            if (appCompatActivity != null) {
                                                                                                appCompatActivity.setSupportActionBar(this.binding.toolbar.toolbar);
                                                                                            }
                                                                                            if (appCompatActivity != null) {
                                                                                                // Read back after setSupportActionBar, so the
                                                                                                // Toolbar just installed is the one being
                                                                                                // configured.
                                                                                                actionBar = appCompatActivity.getSupportActionBar();
                                                                                            }
                                                                                            if (actionBar != null) {
                                                                                                ScreenHelpers.setupActionBar(actionBar, true, "");
                                                                                                this.binding.toolbar.content.setText(getString(R.string.sbl_quick_pay_page_title));
                                                                                                // The navigation listener gets the activity and the
                                                                                                // int 7, which it alone interprets.
                                                                                                this.binding.toolbar.toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 7));
                                                                                            }
                                                                                            CustomizedEditText amountEditText = this.binding.edtAmount;
                                                                                            FragmentActivity fragmentActivity = getActivity();
                                                                                            // The filters are built by StringMasker from the
                                                                                            // argument 15 and the host activity, and only while
                                                                                            // an activity is attached.
                                                                                            InputFilter[] filters = fragmentActivity != null ? StringMasker.inputFilters(15, fragmentActivity) : null;
                                                                                            amountEditText.setFilters(filters);
                                                                                            // Each watcher gets the fragment and its own index:
                                                                                            // 0 for amount, 1 for account number and 2 for
                                                                                            // mobile number.
                                                                                            this.binding.edtAmount.addTextChangedListener(new FieldTextWatcher(this, 0));
                                                                                            this.binding.edtAccountNo.addTextChangedListener(new FieldTextWatcher(this, 1));
                                                                                            this.binding.edtMobileNo.addTextChangedListener(new FieldTextWatcher(this, 2));
                                                                                            // Handlers 0 and 1 take the calendar icon and search
                                                                                            // button clicks. Handlers 2 and 3 below take the
                                                                                            // details and error updates.
                                                                                            ViewUtils.setOnClickAction(this.binding.ivDateCalender, new ViewActionHandler(this, 0));
                                                                                            ViewUtils.setOnClickAction(this.binding.btnSearch, new ViewActionHandler(this, 1));
                                                                                            // Both observers are tied to the view lifecycle
                                                                                            // owner, so they detach when the view is destroyed
                                                                                            // and are not doubled when it is recreated.
                                                                                            getViewModel().detailsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(20, new ViewActionHandler(this, 2)));
                                                                                            getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(20, new ViewActionHandler(this, 3)));
                                                                                            // Returning here skips the throw. Any failed check
                                                                                            // falls through to it instead.
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Covers a failure among the text-view checks. For
                                                                // example, with tvLoanAmt missing, textViewId holds
                                                                // R.id.tvLoanAmt and that id is reported.
                                                                missingId = textViewId;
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
        // getResourceName turns the id into its package:type/name form, so the message names the
        // missing view rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // Passes on the first attach while the wrapper is still null. It throws
        // IllegalStateException when an existing wrapper belongs to a different activity than the
        // one now attaching.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Same one-time guard as onAttach(Context); whichever overload runs first does the
        // component access.
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponentEntryPoint) generatedComponent()).getClass();
        }
    }
}
