package com.telmefen.imuthoot.ui.auth.mpinlogin;

import Mb.g_2;
import Mb.i_2;

import Ob.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import g5.I_2;
import g5.R2_2;
import g5.f3_2;

import mpinlogin.MpinLoginComponent;
import mpinlogin.ProgressDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a ProgressDialog once its view is created. The rest wires up the component and wraps the
 * context.
 */
public final class MpinLoginContainerFragment extends Fragment implements b_2 {
    public i_2 componentContext;
    public boolean disableGetContextFix;
    public volatile g_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MpinLoginContainerFragment() {
        // The layout resource is passed to Fragment's constructor and inflated as this fragment's
        // view.
        super(2131558590);
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new i_2(context, this);
            disableGetContextFix = I_2.a(super.getContext());
        }
    }

    @Override
    public final Object f() {
        // The volatile field and the lock together make sure only one manager is created, even
        // when f() is called from several threads.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new g_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag read at wrapper creation is
        // false. Otherwise it returns the wrapper, creating it on first use.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return R2_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both onAttach overloads share this flag, so the component is built at most once per
        // fragment instance.
        if (!injected) {
            injected = true;
            // Builds the component; this fragment has no members to inject.
            ((MpinLoginComponent) f()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(new i_2(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The dialog goes to the activity's fragment manager, not this fragment's child manager.
        new ProgressDialog(this).Q(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        i_2 contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet. A later attach to a different
        // activity fails this check.
        f3_2.a(contextWrapper == null || g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((MpinLoginComponent) f()).getClass();
        }
    }
}
