/*
 * Hilt-managed host fragment whose visible job is to show LoginBottomSheet on the activity's
 * fragment manager once its view exists. Attaching creates a context wrapper tied to the
 * fragment's component, and both onAttach overloads share the isInjected flag, so the entry point
 * is fetched once. getContext and onGetLayoutInflater hand out that wrapper, so views inflated
 * here resolve dependencies through the same component.
 */
package com.telmefen.imuthoot.ui.auth.changedlogin;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import loginsheet.LoginBSContainerEntryPoint;
import loginsheet.LoginBottomSheet;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import kotlin.jvm.internal.Intrinsics;

public final class LoginBSContainerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first ensureComponentManager call and reused after that; getContext returns
     * it in place of the plain context.
     */
    public ContextWrapper componentManager;

    /**
     * Records whether FragmentGetContextFix is disabled, which decides whether getContext may
     * still return the wrapper after the fragment has lost its host context.
     */
    public boolean hasContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    public boolean isInjected = false;

    public LoginBSContainerFragment() {
        super(2131558590);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The cast to LoginBSContainerEntryPoint throws ClassCastException if the component does
        // not implement it; the getClass call only makes the cast an evaluated expression.
        if (!this.isInjected) {
            this.isInjected = true;
            ((LoginBSContainerEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Throws IllegalStateException when a wrapper already exists for a different activity, so
        // an instance cannot be re-attached to a new host.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.isInjected) {
            this.isInjected = true;
            ((LoginBSContainerEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with the wrapper context makes views inflated by this fragment see
        // the Hilt-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This is double-checked locking: the volatile field plus componentLock make sure only one
        // FragmentComponentManager is created when threads race.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix enabled; otherwise the wrapper is built if
        // needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create ViewModels for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Checking the tag first keeps a second sheet from being shown when the view is created
        // again while one is already on screen.
        if (requireActivity().getSupportFragmentManager().findFragmentByTag("loginBottomSheet") == null) {
            LoginBottomSheet loginBottomSheet = new LoginBottomSheet(this);
            // A new LoginBottomSheet is created when none is already present and given the activity's
            // fragment manager, not this fragment's child manager.
            loginBottomSheet.show(requireActivity().getSupportFragmentManager(), "loginBottomSheet");
        }
    }
}
