/*
 * Withdraw screen fragment that joins the Hilt component and then builds its view binding, toolbar
 * and input focus. On attach it creates a context wrapper, and it creates a
 * FragmentComponentManager lazily; getContext, onGetLayoutInflater and the view-model factory all
 * route through them, so views and view models see the component-aware context. onAttach(Context)
 * calls super first, which calls onAttach(Activity) when there is a host activity, so the activity
 * check and one-time injection happen there. onViewCreated must find every required child view
 * before binding is set; the toolbar, container click and focus code read that binding, and a
 * delayed ActivityLauncher is posted last.
 */
package com.telmefen.imuthoot.ui.muthootpay;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import runnables.ActivityLauncher;



import payment.PaymentHelper;

import paysupport.MuthootPayWithdrawFragmentInjector;

import listeners.BackClickListener;

import actions.ClickAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import bindings.FragmentWithdrawBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import toolbar.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MuthootPayWithdrawFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, created the first time initializeComponentContext finds it
     * null and never replaced after that.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the host context together with componentContext; when true, getContext keeps
     * returning the wrapper even after the real context becomes null.
     */
    public boolean disableGetContextFix;
    /**
     * volatile so that the double-checked locking in generatedComponent shows other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only in onViewCreated, after all required views are found; each later read goes
     * through a lateinit-style null check.
     */
    public FragmentWithdrawBinding binding;
    public PaymentHelper helper;
    /**
     * Monitor for creating componentManager; it is final so every thread locks the same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Guards injection, so whichever onAttach overload runs first does it and the other skips it.
     */
    public boolean injected = false;

    public MuthootPayWithdrawFragment() {
        // Passing the layout id lets Fragment's default onCreateView inflate it; onViewCreated
        // then looks up children inside that inflated view.
        super(2131558643);
    }

    public final void initializeComponentContext() {
        // The body runs only the first time; later calls, including the one in onAttach(Context)
        // after onAttach(Activity), keep the existing wrapper and flag.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // The unlocked check skips the lock once a manager exists; the repeated check inside
            // stops two threads that both saw null from each building one.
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
        // Detached case: when super.getContext() is null and the fix is not disabled, null is
        // returned as a plain Fragment would; when the flag is true, the wrapper made earlier is
        // returned instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory, so view models created through it can
        // receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach(context) calls onAttach(Activity) when a host activity exists, so the
        // wrapper and injection are usually done before the lines below run; those lines cover
        // hosts without an activity.
        super.onAttach(context);
        initializeComponentContext();
        // The component is cast to MuthootPayWithdrawFragmentInjector, which throws
        // ClassCastException if the component lacks that type.
        if (!injected) {
            injected = true;
            ((MuthootPayWithdrawFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a wrapper around it, so views inflated for this fragment get
        // the component-aware context rather than the bare activity.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Throws on a null view, matching the Kotlin non-null parameter contract.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Every required child view is looked up; the id of the first missing one is reported
        int missingId = 2131362462;
        // Each check runs only after the previous ones pass. The first three set missingId before
        // their lookup and the later ones set it in their else branch; either way, if the input is
        // found but the container is not, missingId is left at the container's id when control
        // reaches the throw.
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362462) != null) {
            missingId = 2131362618;
            TextInputEditText inputText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131362618);
            if (inputText != null) {
                missingId = 2131363366;
                LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, 2131363366);
                if (container != null) {
                    // The inflated root itself is cast, so the layout's top element must be a
                    // ConstraintLayout or this throws ClassCastException.
                    ConstraintLayout root = (ConstraintLayout) view;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                    if (toolbarView != null) {
                        // The included toolbar layout gets its own binding, which supplies the
                        // toolbar, title and back button used below.
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        // These text views and the two plain views after them are only checked for
                        // presence; the binding keeps just the input, container, root and toolbar
                        // binding.
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364456) != null) {
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364458) != null) {
                                if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364644) != null) {
                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364783) != null) {
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364785) != null) {
                                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101) != null) {
                                                if (ViewBindings.findChildViewById(view, 2131365238) != null) {
                                                    if (ViewBindings.findChildViewById(view, 2131365239) != null) {
                                                        // Reached only when every lookup succeeded; from
                                                        // here on binding is non-null, so none of the null
                                                        // checks below throw.
                                                        this.binding = new FragmentWithdrawBinding(inputText, container, root, toolbarBinding);

                                                        // ---------------- Toolbar ----------------
                                                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                        // getActivity is null once the fragment is detached;
                                                        // the cast assumes the host is an AppCompatActivity.
                                                        if (activity != null) {
                                                            FragmentWithdrawBinding toolbarOwner = this.binding;
                                                            if (toolbarOwner == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            activity.setSupportActionBar(toolbarOwner.toolbarBinding.toolbar);
                                                        }

                                                        // The action bar is read after setSupportActionBar,
                                                        // so it reflects this toolbar; with no activity, the
                                                        // title and back button setup is skipped.
                                                        ActionBar actionBar = (activity != null) ? activity.getSupportActionBar() : null;
                                                        if (actionBar != null) {
                                                            // The built-in title is cleared and the text goes
                                                            // into the toolbar layout's own title view instead.
                                                            actionBar.setTitle("");
                                                            FragmentWithdrawBinding titleBinding = this.binding;
                                                            if (titleBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            titleBinding.toolbarBinding.title
                                                                    .setText("Northwind Scan & Pay");
                                                            FragmentWithdrawBinding backIconBinding = this.binding;
                                                            if (backIconBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The back button is made visible and given a
                                                            // BackClickListener built from the host activity.
                                                            ViewUtils.setVisible(backIconBinding.toolbarBinding.backButton, true);
                                                            FragmentWithdrawBinding backClickBinding = this.binding;
                                                            if (backClickBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ViewUtils.setClickAction(backClickBinding.toolbarBinding.backButton,
                                                                    new BackClickListener(activity, 5));
                                                        }

                                                        // ---------------- Withdraw Button ----------------
                                                        FragmentWithdrawBinding containerBinding = this.binding;
                                                        if (containerBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Tapping the container runs a ClickAction built
                                                        // from this fragment.
                                                        ViewUtils.setClickAction(containerBinding.container, new ClickAction(this, 19));

                                                        // ---------------- Focus ----------------
                                                        FragmentWithdrawBinding inputBinding = this.binding;
                                                        if (inputBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // Focus goes to the input field, so the soft
                                                        // keyboard requested as visible on the window just
                                                        // after opens on it.
                                                        inputBinding.inputText.requestFocus();

                                                        Activity hostActivity = getActivity();
                                                        // Both the activity and its window can be null, so
                                                        // each is checked before the soft input mode is set.
                                                        if (hostActivity != null) {
                                                            Window window = hostActivity.getWindow();
                                                            if (window != null) {
                                                                window.setSoftInputMode(
                                                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                                                                );
                                                            }
                                                        }

                                                        // After 2000 ms an ActivityLauncher built from this
                                                        // fragment runs on the main thread; the Handler is
                                                        // not kept, so nothing here cancels it.
                                                        new Handler(Looper.getMainLooper()).postDelayed(
                                                                new ActivityLauncher(this, 25),
                                                                2000L
                                                        );
                                                        return;
                                                    }
                                                    missingId = 2131365239;
                                                } else {
                                                    missingId = 2131365238;
                                                }
                                            } else {
                                                missingId = 2131365101;
                                            }
                                        } else {
                                            missingId = 2131364785;
                                        }
                                    } else {
                                        missingId = 2131364783;
                                    }
                                } else {
                                    missingId = 2131364644;
                                }
                            } else {
                                missingId = 2131364458;
                            }
                        } else {
                            missingId = 2131364456;
                        }
                    } else {
                        missingId = 2131364368;
                    }
                }
            }
        }
        // Reached whenever a lookup failed; getResourceName turns missingId into its
        // package:type/entry name for the message, and the NullPointerException stops the view
        // from being used without a binding.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // A wrapper made during an earlier attach must belong to this same activity; a retained
        // fragment reattached to a new activity fails here with IllegalStateException carrying
        // this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Because this runs inside super.onAttach(context), this is where the wrapper is normally
        // created and where injection first happens.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((MuthootPayWithdrawFragmentInjector) generatedComponent()).getClass();
        }
    }

}
