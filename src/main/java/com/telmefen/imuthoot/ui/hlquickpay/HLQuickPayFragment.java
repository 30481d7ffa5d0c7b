/*
 * Runs a quick pay screen as a Hilt fragment. It wraps its context and layout inflater in Hilt's
 * component context and injects itself once on attach. It gets HLQuickPayViewModel lazily through
 * a Hilt-aware factory. When the view exists, it binds the layout, makes the toolbar the action
 * bar, and wires click listeners and text watchers to the form fields. It then observes the view
 * model's payee and payment-status LiveData for as long as the view lives.
 */
package com.telmefen.imuthoot.ui.hlquickpay;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import Fa.NavigationClickListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;


import utils.StringMasker;
import utils.ViewUtils;

import j9.FragmentClickListener;
import j9.FragmentComponentBuilder;
import j9.InputTextWatcher;
import j9.ViewModelProviderSupplier;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import observers.LiveDataObserver;

import x2.OfferActionListener;

public final class HLQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created once by initComponentManager from the base context, and returned by getContext in
     * place of that base context.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from Hilt's FragmentGetContextFix flag; when true, getContext builds and returns the
     * wrapper even while the base context is null.
     */
    public boolean contextAvailable;
    /**
     * Volatile, so the double-checked locking in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponent;
    public OfferActionListener binding;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so a second attach does not inject again.
     */
    public boolean injected = false;
    /**
     * ViewModelLazy creates the view model on the first getValue and returns that same instance
     * afterwards.
     */
    public final ViewModelLazy viewModelLazy;
    public String amountInput;
    /**
     * Day, month, then four-digit year with no separators, e.g. 5 March 2024 gives 05032024.
     */
    public final String dateFormat;
    /**
     * Captured when the fragment is constructed, so it holds that moment until something changes
     * it.
     */
    public final Calendar calendar;

    public HLQuickPayFragment() {
        // Passing the layout to Fragment's constructor makes the default onCreateView inflate it,
        // which onViewCreated then binds.
        super(R.layout.fragment_hl_quick_pay);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(HLQuickPayViewModel.class);
        ViewModelProviderSupplier storeSupplier = new ViewModelProviderSupplier(this, 0);
        ViewModelProviderSupplier extrasSupplier = new ViewModelProviderSupplier(this, 1);
        ViewModelProviderSupplier factorySupplier = new ViewModelProviderSupplier(this, 2);
        // ViewModelLazy takes the store, factory and extras producers in that order, which is why
        // the suppliers are not passed in numeric order.
        viewModelLazy = new ViewModelLazy(viewModelClass, storeSupplier, factorySupplier, extrasSupplier);
        amountInput = "";
        dateFormat = "ddMMyyyy";
        calendar = Calendar.getInstance();
    }

    /**
     * The first call builds the view model with the factory from
     * getDefaultViewModelProviderFactory, so its constructor arguments come from Hilt.
     */
    public final HLQuickPayViewModel getViewModel() {
        return (HLQuickPayViewModel) viewModelLazy.getValue();
    }

    /**
     * Only the first call builds the wrapper, so it stays tied to the first attached context.
     */
    public final void initComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The check is repeated inside the lock, so two threads racing here still create only one
        // manager.
        if (generatedComponent == null) {
            Object lock;
            lock = this.componentLock;
            synchronized (lock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null result here means the fragment is not attached and the Hilt flag is off.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so view models with Hilt-injected constructors can be
        // created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // The cast-and-getClass line is the whole injection step, and the flag limits it to one
        // run.
        if (!injected) {
            injected = true;
            ((FragmentComponentBuilder) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this clone see the Hilt component context rather than the plain
        // activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Binds the view inflated from the layout given to the constructor; every later step reads
        // its fields.
        this.binding = OfferActionListener.bind(view);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            OfferActionListener binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RelativeLayout rootView = binding.rootView;
            Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
            // Applies window insets to the root layout, and only when an activity is present.
            ViewUtils.applyWindowInsets(activity, rootView);
        }
        // The host must be an AppCompatActivity; any other host fails this cast.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            OfferActionListener binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            appCompatActivity.setSupportActionBar(binding.toolbarBinding.toolbar);
        }
        ActionBar supportActionBar;
        if (appCompatActivity != null) {
            supportActionBar = appCompatActivity.getSupportActionBar();
        } else {
            supportActionBar = null;
        }
        if (supportActionBar != null) {
            // Shows the up button with an empty action bar title; the visible title goes into
            // toolbarTitle instead.
            ScreenHelpers.setupActionBar(supportActionBar, true, "");
            OfferActionListener binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.toolbarBinding.toolbarTitle.setText(getString(R.string.str_hl_quick_pay));
            OfferActionListener binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The navigation click listener is set only when an action bar exists.
            binding1.toolbarBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 21));
        }
        OfferActionListener binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FragmentActivity filterActivity = getActivity();
        // Limits the field to 15 characters; with no activity, null is passed as the filters.
        InputFilter[] filters = filterActivity != null ? StringMasker.createLengthFilters(15, filterActivity) : null;
        binding.limitedLengthField.setFilters(filters);
        OfferActionListener binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.vpaField.setVisibility(View.VISIBLE);
        OfferActionListener binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener(binding2.backIcon, new FragmentClickListener(this, 2));
        OfferActionListener binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener(binding3.calendarIcon, new FragmentClickListener(this, 3));
        OfferActionListener binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Watcher 0 goes on the amount field and watcher 1 on the remarks field, so the index
        // picks which input a watcher handles.
        InputTextWatcher amountWatcher = new InputTextWatcher(this, 0);
        binding4.amountField.addTextChangedListener(amountWatcher);
        OfferActionListener binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        InputTextWatcher remarksWatcher = new InputTextWatcher(this, 1);
        binding5.remarksField.addTextChangedListener(remarksWatcher);
        OfferActionListener binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewUtils.setClickListener(binding6.requestOtpButton, new FragmentClickListener(this, 4));
        LiveData payeeData = getViewModel().payeeData;
        // Observers bound to the view's lifecycle are removed when the view is destroyed, so
        // re-creating the view does not stack duplicate observers.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FragmentClickListener payeeListener = new FragmentClickListener(this, 1);
        payeeData.observe(viewLifecycleOwner, new LiveDataObserver(19, payeeListener));
        LiveData paymentStatus = getViewModel().paymentStatus;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        FragmentClickListener statusListener = new FragmentClickListener(this, 0);
        paymentStatus.observe(viewLifecycleOwner1, new LiveDataObserver(19, statusListener));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Fails when a wrapper already exists for a different activity, because a fragment's
        // component must not outlive the activity it was built for.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ((FragmentComponentBuilder) generatedComponent()).getClass();
        }
    }
}
