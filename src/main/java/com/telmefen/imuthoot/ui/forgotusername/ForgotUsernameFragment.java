/*
 * Shows the form for entering a mobile number in the forgot-username flow and wires its views by
 * hand to a ForgotUsernameViewModel. It carries its own dependency-injection plumbing: a component
 * context wrapper built once, and a component manager created lazily under a lock. Both onAttach
 * overloads create the component only once, guarded by the injected flag. onViewCreated binds the
 * views, sets up the toolbar when the host activity provides an action bar, attaches the button
 * action and observes messageEvent for the lifetime of the view.
 */
package com.telmefen.imuthoot.ui.forgotusername;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import recovery.ForgotUsernameClickAction;
import recovery.ForgotUsernameFragmentComponent;
import customerlistsupport.FragmentProducer;
import bindings.ForgotUsernameBinding;

import bindings.ToolbarBinding;

import navigation.NavigationClickListener;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;

public final class ForgotUsernameFragment extends Fragment implements GeneratedComponentManager<Object> {
    
    /**
     * Wraps the host context; it is built once in initComponentContext and returned by getContext
     * and the inflater.
     */
    public ContextWrapper componentContext;
    /**
     * Set from the context-fix flag; when true, getContext keeps returning the wrapper even after
     * super.getContext() has become null.
     */
    public boolean contextCreated;
    /**
     * Volatile so that the double-checked locking in generatedComponent sees a fully built manager
     * without taking the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ForgotUsernameBinding binding;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is created once no matter which overload
     * runs or how often.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;
    public String mobileNumber;
    
    public ForgotUsernameFragment() {
        // Passing a layout id to the Fragment constructor makes the default onCreateView inflate
        // that layout, which onViewCreated then binds.
        super(2131558603);
        
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        // The producers are passed as store (0), factory (2) and extras (1), the order
        // ViewModelLazy expects.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ForgotUsernameViewModel.class), storeProducer, factoryProducer, extrasProducer);
        mobileNumber = "";
    }
    
    @Override
    public final android.content.Context getContext() {
        // Before attachment super.getContext() is null, and unless the fix flag recorded a
        // context, callers get null instead of a wrapper around nothing.
        if (super.getContext() == null && !contextCreated) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }
    
    @Override
    public final android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstance) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstance);
        // The inflater is cloned into a ContextWrapper, so views inflated for this
        // fragment get the component context rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment can be built by
        // the injection component, with the default factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Creates the component; this fragment has no members to inject.
            ((ForgotUsernameFragmentComponent) generatedComponent()).getClass();
        }
    }
    
    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // missingId always holds the id currently being looked up and moves forward after each
        // lookup succeeds, so the exception at the end names the first view that was missing.
        int missingId = 2131362187;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362187);
        if (button != null) {
            missingId = 2131362660;
            CustomizedEditText text = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362660);
            if (text != null) {
                missingId = 2131363772;
                ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
                if (bar != null) {
                    // The root view is cast to RelativeLayout; a layout with another root type
                    // throws ClassCastException.
                    RelativeLayout layout = (RelativeLayout) view;
                    missingId = 2131364368;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        binding = new ForgotUsernameBinding(button, text, bar, layout, toolbarBinding);
                        // The host may be null or lack an action bar, so toolbar setup is skipped
                        // in those cases and the rest of the binding still runs.
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        if (activity != null) {
                            activity.setSupportActionBar(binding.toolbarBinding.toolbar);
                        }
                        ActionBar supportActionBar;
                        if (activity != null) {
                            supportActionBar = activity.getSupportActionBar();
                        } else {
                            supportActionBar = null;
                        }
                        if (supportActionBar != null) {
                            ScreenHelpers.setupActionBar(supportActionBar, true, "");
                            binding.toolbarBinding.title.setText(getString(2132017767));
                            binding.toolbarBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 26));
                        }
                        ViewUtils.setClickAction(binding.button, new ForgotUsernameClickAction(this, 1));
                        LiveData messageEvent = ((ForgotUsernameViewModel) viewModel.getValue()).messageEvent;
                        // Observing with the view's lifecycle owner removes the observer when the
                        // view is destroyed, so a view rebuilt from the back stack does not add a
                        // second one.
                        messageEvent.observe(getViewLifecycleOwner(), new LiveDataObserver(new ForgotUsernameClickAction(this, 0), 2));
                        // Focuses the number field so input can start as soon as the screen opens.
                        binding.editText.requestFocus();
                        return;
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    @Override
    public final void onAttach(android.app.Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException if the wrapper was already built for a different activity,
        // for example when a fragment instance is reused across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments" + 
            " should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((ForgotUsernameFragmentComponent) generatedComponent()).getClass();
        }
    }
    
    /**
     * Builds the wrapper once; later calls keep the first one.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext() is used instead of the overridden getContext, which calls back
            // into this method.
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            boolean a = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
            contextCreated = a;
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The first null check avoids locking on later calls, and the second inside the lock stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
