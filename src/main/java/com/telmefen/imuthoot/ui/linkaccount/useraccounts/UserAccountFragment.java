/*
 * Shows the screen for linking a user account. On attach the fragment gets its Hilt component and
 * a Loader. onViewCreated binds the inflated layout by looking up each required child view, then
 * hands the work to LinkAccountViewModel. After binding it sets up the toolbar and list, hides the
 * content area, starts LinkAccountCoroutine in the view model's scope and observes otpRequestState
 * and loadingState through UserAccountCallback instances. Both onAttach overloads build the shared
 * context wrapper before injecting.
 */
package com.telmefen.imuthoot.ui.linkaccount.useraccounts;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import useraccount.ApplicationComponent;
import useraccount.LoanActivityBinding;
import useraccount.UserAccountCallback;



import linkaccountjobs.LinkAccountCoroutine;

import listeners.NavigationClickListener;

import observers.LiveDataObserver;

import androidx.recyclerview.widget.DefaultItemAnimator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.linkaccount.LinkAccountViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import bindings.UserAccountBinding;

import java.util.ArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class UserAccountFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Hilt context wrapper around the attached context; it stays null until
     * initializeComponentContext runs, and getContext returns it instead of the base context.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * volatile so the double-checked locking in generatedComponent publishes a fully built manager
     * to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public Loader loader;
    public UserAccountBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Whichever onAttach overload runs first sets loader; later attach calls keep the existing
     * one.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    public ArrayList accounts;

    public UserAccountFragment() {
        super(R.layout.user_account);
        // ViewModelLazy builds the view model on the first getValue call and reuses it afterwards;
        // the LoanActivityBinding variants 0, 2 and 1 fill its store, factory and extras slots.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LinkAccountViewModel.class), new LoanActivityBinding(this, 0), new LoanActivityBinding(this, 2), new LoanActivityBinding(this, 1));
        accounts = new ArrayList<>();
    }

    public final LinkAccountViewModel getViewModel() {
        return (LinkAccountViewModel) viewModel.getValue();
    }

    /**
     * Computes the wrapper and the get-context-fix flag only while componentContext is null, so
     * repeated attach calls reuse the first wrapper; onAttach(Activity) checks that this reuse
     * stays within one activity.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The unlocked check skips the lock once the manager exists, and the second check inside
        // stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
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
        // Without an attached context only fall through when the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reaching here means a base context is attached or the fix is disabled; callers get the
        // Hilt wrapper, not the base context.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory so view models requested through
        // this fragment can receive injected constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Creates the wrapper first, in the same order as onAttach(Activity), and then injects the
        // Loader once.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The component is cast to ApplicationComponent and then to ApplicationComponentHolder
            // before provideLoader builds the Loader; a component of another type fails the cast
            // with ClassCastException.
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ApplicationComponent) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt wrapper so views inflated for this fragment see the
        // component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);
        // missingId is set to each view's id just before that view is looked up, so when the chain
        // stops early it holds the first id not found; if the progress bar exists but the view at
        // 2131363991 does not, the error names 2131363991.
        int missingId = 2131363772;
        UserAccountBinding viewBinding = null;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
        if (progressBar != null) {
            // The root itself must be a RelativeLayout; any other root type fails this cast.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = 2131363991;
            // This view and the ones checked at 2131364006, 2131364849 and 2131364888 must exist,
            // but they are not kept in the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363991) != null) {
                missingId = 2131364004;
                RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364004);
                if (contentLayout != null) {
                    missingId = 2131364006;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131364006) != null) {
                        missingId = 2131364106;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364106);
                        if (recyclerView != null) {
                            missingId = 2131364368;
                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                missingId = 2131364849;
                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364849) != null) {
                                    missingId = 2131364888;
                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) != null) {
                                        missingId = 2131364991;
                                        TypefacedTextView actionText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364991);
                                        if (actionText != null) {
                                            viewBinding = new UserAccountBinding(progressBar, rootLayout, contentLayout, recyclerView, toolbarBinding, actionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            // getResourceName turns the recorded id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // Without a host activity the toolbar is left as inflated; the title and navigation
        // listener below also need a support action bar.
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
        }
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            ScreenHelpers.setupActionBar(supportActionBar, true, "");
            binding.toolbar.toolbarTitle.setText(getString(R.string.link_user_account));
            binding.toolbar.toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 5));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        binding.recyclerView.setItemAnimator(animator);

        // The content area starts hidden before any data arrives.
        ViewUtils.setVisible(binding.contentLayout, false);

        LinkAccountViewModel viewModel = getViewModel();
        // Started in viewModelScope, the job is cancelled only when the view model is cleared, and
        // each onViewCreated call launches it again.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkAccountCoroutine(viewModel, null));
        LiveData otpRequestState = getViewModel().otpRequestState;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        UserAccountCallback otpCallback = new UserAccountCallback(this, 1);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        otpRequestState.observe(viewLifecycleOwner, new LiveDataObserver(17, otpCallback));

        LiveData loadingState = getViewModel().loadingState;
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        UserAccountCallback loadingCallback = new UserAccountCallback(this, 0);
        loadingState.observe(viewLifecycleOwner1, new LiveDataObserver(17, loadingCallback));

        ViewUtils.setClickAction(binding.actionText, new UserAccountCallback(this, 2));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a wrapper already exists from an earlier attach, its activity must be the one now
        // attaching; otherwise checkState fails, since the reused wrapper would point at the old
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (ApplicationComponent) generatedComponent());
        }
    }
}
