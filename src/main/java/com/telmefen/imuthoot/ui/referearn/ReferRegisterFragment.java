/*
 * Shows the referral sign-up prompt. After the layout is created, it checks that its required
 * views exist and makes the register text run a ClickAction for this fragment. The rest ties the
 * fragment into Hilt the same way ReferAndEarnFragment does: a lazily created component manager, a
 * wrapped context built on the first attach, and a one-time entry-point cast in onAttach, with no
 * fields to inject.
 */
package com.telmefen.imuthoot.ui.referearn;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import actions.ClickAction;

import applyloan.FragmentEntryPoint;
import referral.ReferRegisterViewModelProducer;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class ReferRegisterFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * The producers fill ViewModelLazy's store, factory and extras slots in that order; nothing is
     * created until getValue is called.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReferEarnViewModel.class), new ReferRegisterViewModelProducer(this, 0), new ReferRegisterViewModelProducer(this, 2), new ReferRegisterViewModelProducer(this, 1));

    public ReferRegisterFragment() {
        // The layout resource passed here is inflated by the default onCreateView.
        super(2131558663);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every lookup throws if its ID is missing, so views that are never used are still
        // verified.
        findRequiredView(view, 2131362261);
        findRequiredView(view, 2131363405);
        RelativeLayout root = (RelativeLayout) view;
        findRequiredView(view, 2131364588);
        TypefacedTextView registerText = (TypefacedTextView) findRequiredView(view, 2131364993);
        findRequiredView(view, 2131365015);
        findRequiredView(view, 2131365016);
        findRequiredView(view, 2131365101);

        ViewUtils.setClickAction(registerText, new ClickAction(this, 7));

    }

    // Looks up a required child of the layout, failing like generated view bindings do.
    private static View findRequiredView(View root, int id) {
        // A null result from the descendant search becomes an exception naming the missing
        // resource.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }



    /**
     * volatile so the double-checked initialization in generatedComponent() hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Wrapper built on the first attach and returned by getContext.
     */
    public ContextWrapper contextWrapper;
    /**
     * Keeps the entry-point cast to one per instance, because both onAttach overloads can run for
     * a single attach.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper and reads the flag, which keeps the wrapper tied
        // to the first base context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When detached with the fix enabled, this returns null rather than the retained wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return contextWrapper;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment receive a Hilt-wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity than the wrapper's throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        injectIfNeeded();
        if (!injected) {
            // Nothing is injected, but the cast still throws ClassCastException if the generated
            // component does not implement FragmentEntryPoint.
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock stops two concurrent callers from each creating a
        // FragmentComponentManager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so Hilt-built view models can be obtained
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
