/*
 * Shows a failure screen whose title, description and button text come from the fragment's
 * arguments, with a toolbar holding a screen title and a back button. Hilt wiring runs first:
 * onAttach builds the wrapped component context and requests the injector component once, and
 * getContext and onGetLayoutInflater hand that wrapped context to the view layer. After the layout
 * given to the constructor is inflated, onViewCreated checks for each required child view, builds
 * the binding, fills in the text and attaches click listeners to the action button and the
 * toolbar's back button.
 */
package com.telmefen.imuthoot.ui;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import listeners.BackClickListener;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import ia.FusedLocationClient;

import l8.FailureFragmentInjector;

import kotlin.jvm.internal.Intrinsics;

import x2.IncludedSectionBinding;

public final class FailureFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Assigned only in onViewCreated; every later read checks it and throws the Kotlin
     * uninitialized-property exception if it is still null.
     */
    public IncludedSectionBinding binding;

    // Hilt generated internals
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock guarding the one-time creation of componentManager in generatedComponent().
     */
    public final Object componentManagerLock = new Object();
    /**
     * Created lazily by initComponentContext from the base context and then kept;
     * onAttach(Activity) compares its activity with the one being attached to detect re-attachment
     * elsewhere.
     */
    public ContextWrapper componentContext;
    /**
     * Read at the same moment the wrapper is created; when true, getContext returns the wrapper
     * even while the base context is null.
     */
    public boolean disableGetContextFallback;
    /**
     * Makes the component request happen once, even when both onAttach overloads run for the same
     * attachment.
     */
    public boolean injected = false;

    /**
     * Passing the layout lets the base Fragment inflate it, so this class only has to bind views
     * in onViewCreated.
     */
    public FailureFragment() {
        super(R.layout.included_section);
    }

    // Hilt generated context initialization
    public final void initComponentContext() {
        // Only the first call creates the wrapper and reads the flag; later calls leave both
        // untouched.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Hilt generated component manager
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Double-checked creation: the volatile field plus the lock ensure only one
            // FragmentComponentManager is ever created, even under concurrent calls.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager is created once, but the component is fetched from it on each call.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attachment the base context is null and null is returned, unless the fallback
        // flag is set, in which case the wrapper is returned and created if needed.
        if (super.getContext() == null && !disableGetContextFallback) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested through this fragment can be
        // supplied by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = componentContext;
        // A wrapper that already exists but belongs to another activity means this fragment
        // instance is being attached to a different activity, which checkState rejects with an
        // exception.
        boolean changedContext = (ctx != null && FragmentComponentManager.findActivity(ctx) != activity);
        Preconditions.checkState(!changedContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The cast to the injector interface forces the component to be built on first attach
        // only.
        if (!injected) {
            injected = true;
            ((FailureFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((FailureFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a Hilt wrapper makes views inflated for this fragment see the
        // component context instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Required views are checked in order: button, image, toolbar, description, title; the
        // first one missing throws a NullPointerException naming its resource.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnAddApplication);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnAddApplication)));
        } else if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        } else {
            View v = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (v == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.toolbar)));
            } else {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(v);
                // i tracks the last ID tried so the shared throw at the end names the right view:
                // if the description is found but the title is not, i has moved to tvTitle and the
                // message names tvTitle.
                int i = R.id.tvDescription;
                TypefacedTextView desc = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                if (desc != null) {
                    i = R.id.tvTitle;
                    TypefacedTextView title = (TypefacedTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                    if (title != null) {
                        // the root view must be a LinearLayout
                        LinearLayout root = (LinearLayout) view;
                        // The cast above throws ClassCastException if the inflated root is not a
                        // LinearLayout.
                        this.binding = new IncludedSectionBinding(button, toolbarBinding, desc, title);
                        // Each argument is read with its own getArguments call; with no bundle or
                        // a missing key the string is null and the matching view receives null
                        // text.
                        Bundle args = getArguments();
                        String titleStr = args != null ? args.getString("title") : null;
                        Bundle args2 = getArguments();
                        String descStr = args2 != null ? args2.getString("description") : null;
                        Bundle args3 = getArguments();
                        String btnText = args3 != null ? args3.getString("button_text") : null;

                        // Each access re-reads the field and checks it; the check cannot fail here
                        // because the field was assigned just above.
                        IncludedSectionBinding b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        b.d.setText(titleStr);
                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        b.c.setText(descStr);
                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        b.a.setText(btnText);
                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.setClickListener(b.a, new FusedLocationClient(this, 4));

                        // The cast throws ClassCastException if the host is not an
                        // AppCompatActivity; with no host activity the toolbar is not installed
                        // and the method returns below.
                        AppCompatActivity activity = (AppCompatActivity) getActivity();
                        if (activity != null) {
                            b = this.binding;
                            if (b == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Installing the included toolbar as the support action bar must come
                            // before getSupportActionBar, so the bar configured next is this
                            // toolbar.
                            activity.setSupportActionBar(b.b.toolbar);
                        }
                        ActionBar supportActionBar;
                        if (activity != null) {
                            supportActionBar = activity.getSupportActionBar();
                        } else {
                            supportActionBar = null;
                        }
                        // Without an action bar the method ends here, leaving the toolbar's title
                        // text and back button as inflated.
                        if (supportActionBar == null) return;

                        // The action bar's own title is cleared, and the screen title is put into
                        // the toolbar layout's text view from a string resource instead.
                        supportActionBar.setTitle("");

                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TypefacedTextView tvTitle = b.b.title;
                        tvTitle.setText(getString(2132017724));

                        // Show back arrow
                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The back button is shown and then given a listener built with the host
                        // activity.
                        ViewUtils.setVisible(b.b.backButton, true);

                        b = this.binding;
                        if (b == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ViewUtils.setClickListener(b.b.backButton, new BackClickListener(activity, 11));
                        return;
                    }
                }
                // Reached only when the description or title is missing; i holds whichever of the
                // two failed.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        }
    }
}
