/*
 * Sets up dependency injection for the address-proof upload fragment. The first attach builds a
 * context wrapper tied to the fragment's component and sets its loader once. getContext, the
 * inflater and the view-model factory all route through that component. The component manager is
 * built lazily under a lock, so concurrent first calls share a single instance.
 */
package com.telmefen.imuthoot.ui.kycrenewal.addressdocupload;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Base of AddressDocUploadFragment (an @AndroidEntryPoint fragment), written out as Hilt would generate it: the
 * fragment's component, its context, the view-model factory that builds the injected view model, and
 * the injection of its loader.
 */
public abstract class Hilt_AddressDocUploadFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach, then kept for the fragment's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built. It decides whether getContext goes
     * back to null once the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * The volatile field, together with componentManagerLock, makes the double-checked creation in
     * generatedComponent correct across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * This constructor is package-private, so only a subclass in this package can extend the base.
     */
    Hilt_AddressDocUploadFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are set inside the same null check, so the flag reflects the first host
            // only.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists, and the inner check stops two
        // racing threads from each creating one.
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
    public Context getContext() {
        // Mirrors Fragment's behaviour of returning null while detached, unless the flag disables
        // it.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Hilt the default factory to fall back on, so injected view models and ordinary
        // ones both resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject, and inject must run before onCreate, which is why
        // the order is super, then the wrapper, then inject.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects a second attach to another activity, because the cached wrapper would keep the
        // old activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed, so the wrapper applies only to views
        // inflated for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private void inject() {
        // Both onAttach overloads run on each attach, because the Context one calls the Activity
        // one, so this flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            AddressDocUploadFragment fragment = (AddressDocUploadFragment) this;
            // The loader comes from the fragment's component, which is created on first use here.
            fragment.setLoader(ScreenHelpers.provideLoader(generatedComponent()));
        }
    }
}
