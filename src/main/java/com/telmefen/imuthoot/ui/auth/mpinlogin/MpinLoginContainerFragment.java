/*
 * Inflates the layout given to the Fragment constructor and, once the view exists, shows a
 * ProgressDialog built around this fragment on the activity's fragment manager. On attach it wraps
 * the base context so the Hilt component can be reached through getContext and the layout
 * inflater. It builds that component once, whichever onAttach overload the framework calls.
 * getContext returns the wrapper only after attach has created it, so code that needs the
 * component must run after onAttach.
 */
package com.telmefen.imuthoot.ui.auth.mpinlogin;




import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import mpinlogin.MpinLoginComponent;
import mpinlogin.ProgressDialog;
import kotlin.jvm.internal.Intrinsics;

public final class MpinLoginContainerFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the base context on first attach and then kept; onAttach(Activity) compares
     * its activity with the new one.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the kept wrapper after the base context has gone,
     * instead of null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Ensures the component is built only once, although both onAttach overloads try to build it.
     */
    public boolean injected = false;

    public MpinLoginContainerFragment() {
        super(2131558590);
    }

    public final void initializeComponentContext() {
        // Only the first call does anything; it reads the base context, so it must run after
        // attach.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field and the lock together make sure only one manager is created, even
        // when generatedComponent() is called from several threads.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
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
        // While the fragment is detached the base context is null, so this returns null unless the
        // fix flag was read as disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Builds the component; this fragment has no members to inject.
            ((MpinLoginComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireActivity throws IllegalStateException when the fragment has no activity; the
        // dialog is shown with a null tag.
        new ProgressDialog(this).show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to another
        // activity, which happens when one instance is retained and reattached.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((MpinLoginComponent) generatedComponent()).getClass();
        }
    }
}
