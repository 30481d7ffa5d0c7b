/*
 * Shows a gold coin search screen whose layout is inflated by the Fragment constructor and whose
 * dependencies come through Hilt's fragment component. Attaching builds one component context
 * wrapper, and getContext and onGetLayoutInflater hand that wrapper out, so callers and inflated
 * views see the component-aware context. onViewCreated then finds every required child view and
 * builds the binding. It configures the toolbar and amount input, observes two LiveData streams of
 * the lazily created GoldCoinViewModel, launches a coroutine in that model's scope and wires the
 * submit button.
 */
package com.telmefen.imuthoot.ui.goldcoin.search;



import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import kotlinx.coroutines.BuildersKt;

import databinding.DashboardSectionBinding;

import androidx.lifecycle.ViewModelLazy;


import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.goldcoin.GoldCoinViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import layouts.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import goldcoinsearch.FusedLocationClient;
import entrypoints.LoanActivityBinding;
import goldcoinsearch.ViewModelLambda;

import goldcointasks.GoldCoinViewModelTask;

import listeners.NavigationClickListener;

import androidx.navigation.Navigation;
import utils.StringMasker;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class GoldCoinFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Hilt wrapper around the host context, created by initializeComponentContext on the first
     * attach and reused on every later attach.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with componentContext: when true, getContext keeps returning the wrapper even
     * after the host context has become null.
     */
    public boolean getContextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public DashboardSectionBinding binding;
    public NavController navController;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * The view model is created on the first getValue call and cached afterwards. Going by
     * ViewModelLazy's constructor order, the lambdas with arguments 0, 2 and 1 produce the store,
     * the factory and the creation extras, in that order.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(GoldCoinViewModel.class),
            new ViewModelLambda(this, 0),
            new ViewModelLambda(this, 2),
            new ViewModelLambda(this, 1));

    public final GoldCoinViewModel getViewModel() {

        return (GoldCoinViewModel) this.viewModelLazy.getValue();
    }

    public GoldCoinFragment() {
        super(R.layout.fragment_gold_coin_search);

    }

    /**
     * Only the first call creates the wrapper and reads the flag, and later calls change neither
     * field. This keeps the context given out by getContext stable across repeated attaches.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field: every caller, on any thread, gets the same
        // FragmentComponentManager, and the lock is taken only while it is still null.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context (before attach, or after detach while the fix is active) null is
        // returned. Otherwise the wrapper is created if needed and returned in place of the raw
        // host context.
        if (super.getContext() == null && !getContextFixDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt, which returns the factory used whenever a view model
        // is requested through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag limits the component lookup to one, though both onAttach overloads may run for
        // the same attach. The cast throws ClassCastException if the component is not a
        // LoanActivityBinding.
        if (!injected) {
            injected = true;
            ((LoanActivityBinding) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into a Hilt wrapper so that every view inflated for this fragment
        // gets the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required child view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.submitButton;
        AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.submitButton);
        if (submitButton != null) {
            missingId = R.id.amountInput;
            CustomizedEditText amountInput = (CustomizedEditText) ViewBindings.findChildViewById(view, R.id.amountInput);
            if (amountInput != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.one;
                    RadioButton one = (RadioButton) ViewBindings.findChildViewById(view, R.id.one);
                    if (one != null) {
                        missingId = R.id.two;
                        RadioButton two = (RadioButton) ViewBindings.findChildViewById(view, R.id.two);
                        if (two != null) {
                            missingId = R.id.three;
                            RadioButton three = (RadioButton) ViewBindings.findChildViewById(view, R.id.three);
                            if (three != null) {
                                // The fragment's root view itself is cast to ConstraintLayout; a
                                // root of any other type throws ClassCastException here rather
                                // than reporting a missing id.
                                ConstraintLayout root = (ConstraintLayout) view;
                                missingId = R.id.toolbar_layout;
                                View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar_layout);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    // The binding is assigned only after all seven lookups
                                    // succeed, so code below can use its fields without null
                                    // checks.
                                    this.binding = new DashboardSectionBinding(submitButton, amountInput, progressBar,
                                            one, two, three, root, toolbarBinding);
                                    FragmentActivity activity = this.requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                                    // The controller is resolved through the activity and the
                                    // nav_host_fragment id, not through this fragment's own view.
                                    this.navController = Navigation.findNavController(activity, R.id.nav_host_fragment);

                                    // The cast throws if the host is not an AppCompatActivity. A
                                    // null activity skips the toolbar setup below.
                                    AppCompatActivity appCompatActivity = (AppCompatActivity) this.getActivity();
                                    if (appCompatActivity != null) {
                                        appCompatActivity.setSupportActionBar(
                                                ((ToolbarBinding) this.binding.toolbar).toolbar);
                                    }

                                    ActionBar supportActionBar;
                                    if (appCompatActivity != null) {
                                        supportActionBar = appCompatActivity.getSupportActionBar();
                                    } else {
                                        supportActionBar = null;
                                    }

                                    // The title text goes into the toolbar layout's own title
                                    // view, and the navigation icon gets a listener bound to the
                                    // current activity.
                                    if (supportActionBar != null) {
                                        ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                        ((ToolbarBinding) this.binding.toolbar).title
                                                .setText(this.getString(R.string.gold_coin));
                                        ((ToolbarBinding) this.binding.toolbar).toolbar
                                                .setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 29));
                                    }
                                    FragmentActivity currentActivity = this.getActivity();
                                    // Filters built by StringMasker.maxLength from 30 and the
                                    // activity are applied to the amount field. Without an
                                    // activity, null is passed to setFilters instead.
                                    InputFilter[] maxLength = currentActivity != null ? StringMasker.maxLength(30, currentActivity) : null;
                                    ((CustomizedEditText) this.binding.amountInput).setFilters(maxLength);
                                    // Both observers are tied to the view lifecycle owner, so they
                                    // stop receiving updates when the view is destroyed and are
                                    // registered again on the next onViewCreated.
                                    getViewModel().dataLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(13, new FusedLocationClient(this, 1)));
                                    getViewModel().resultLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(13, new FusedLocationClient(this, 0)));
                                    GoldCoinViewModel model = this.getViewModel();
                                    // The coroutine runs in the view model's scope with default
                                    // start. It is scheduled at once, can outlive this view, and
                                    // is launched again every time the view is recreated.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoldCoinViewModelTask(model, null));
                                    // The listener is attached last, after the observers and the
                                    // coroutine launch have been set up.
                                    ViewUtils.setClickListener((AppCompatButton) this.binding.submitButton, new FusedLocationClient(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the first absent view,
        // whose resource name goes into the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // If the fragment is re-attached to a different activity, the check fails, because the
        // existing wrapper still points at the first activity.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoanActivityBinding) generatedComponent()).getClass();
        }
    }
}
