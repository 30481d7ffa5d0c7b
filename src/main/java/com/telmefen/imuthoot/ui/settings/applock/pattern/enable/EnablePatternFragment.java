/*
 * Shows the pattern settings screen with a pattern switch and a default-lock row, both drawn from
 * SettingsViewModel state. onViewCreated binds the required child views and asks the view model to
 * load the fingerprint, MPIN, pattern and default-lock values. It then sets up the toolbar,
 * attaches click listeners to the switch and both rows, and calls refreshIcons to paint the
 * current state. refreshIcons, which refresh also calls, picks the switch images from
 * patternEnabled and defaultLock and enables or greys out the default-lock row. The remaining
 * members wire the fragment into Hilt through a component context wrapper made on attach, a lazily
 * built component manager, a wrapping inflater and a view-model factory.
 */
package com.telmefen.imuthoot.ui.settings.applock.pattern.enable;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import Oa.ComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import Va.FragmentClickListener;
import applyloan.FragmentEntryPoint;
import Va.ProviderLambda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import listeners.NavigationClickListener;

import e8.EnablePatternBinding;
import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.core.content.ContextCompat;

public final class EnablePatternFragment extends Fragment implements GeneratedComponentManager<Object>, ComponentManagerHolder {
    /**
     * Wrapper around the host context. initializeComponentContext creates it once, getContext
     * hands it out, and it stays set after that.
     */
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag in the same step that creates componentContext. When true,
     * getContext returns the wrapper even while the framework reports no context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully constructed
     * manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned in onViewCreated. Every read checks it and throws
     * UninitializedPropertyAccessException naming binding if a method runs before the view exists.
     */
    public EnablePatternBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component lookup happens once per
     * instance.
     */
    public boolean injected = false;
    /**
     * Nothing is resolved when the lazy is built. SettingsViewModel is obtained on the first
     * getValue call in getSettingsViewModel and cached for later calls.
     */
    public final ViewModelLazy settingsViewModelLazy;

    public EnablePatternFragment() {
        // Passing the layout id to the Fragment constructor lets the default onCreateView inflate
        // the screen, so no onCreateView override is needed.
        super(2131558594);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ProviderLambda storeProducer = new ProviderLambda(this, 0);
        ProviderLambda extrasProducer = new ProviderLambda(this, 1);
        ProviderLambda factoryProducer = new ProviderLambda(this, 2);
        // ViewModelLazy takes class, store, factory, extras in that order, which is why the
        // factory producer is passed before the extras producer although it is built after it.
        settingsViewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void refresh() {
        // Repaints only. Nothing is reloaded, so the screen shows whatever patternEnabled and
        // defaultLock hold at the moment of the call.
        refreshIcons();
    }

    /**
     * Greys out the default-lock row: the row stops taking clicks, and its label and icon both get
     * the same colour resource. The binding is re-read and re-checked before each step.
     */
    public final void applyDisabledStyle() {
        EnablePatternBinding enablePatternBinding = this.binding;
        if (enablePatternBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        enablePatternBinding.defaultLockRow.setEnabled(false);
        EnablePatternBinding enablePatternBinding2 = this.binding;
        if (enablePatternBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The colour is resolved through requireContext, which throws IllegalStateException if the
        // fragment is not attached.
        int color = ContextCompat.getColor(requireContext(), 2131100565);
        enablePatternBinding2.defaultLockLabel.setTextColor(color);
        EnablePatternBinding enablePatternBinding3 = this.binding;
        if (enablePatternBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color2 = ContextCompat.getColor(requireContext(), 2131100565);
        enablePatternBinding3.defaultLockIcon.setColorFilter(color2);
    }

    /**
     * Mirror of applyDisabledStyle with a different colour resource. refreshIcons calls exactly
     * one of the two on each pass, so the row never keeps the other style.
     */
    public final void applyEnabledStyle() {
        EnablePatternBinding enablePatternBinding = this.binding;
        if (enablePatternBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        enablePatternBinding.defaultLockRow.setEnabled(true);
        EnablePatternBinding enablePatternBinding2 = this.binding;
        if (enablePatternBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color = ContextCompat.getColor(requireContext(), 2131099815);
        enablePatternBinding2.defaultLockLabel.setTextColor(color);
        EnablePatternBinding enablePatternBinding3 = this.binding;
        if (enablePatternBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int color2 = ContextCompat.getColor(requireContext(), 2131099815);
        enablePatternBinding3.defaultLockIcon.setColorFilter(color2);
    }

    /**
     * Each call goes through the lazy, which creates the view model on the first call and returns
     * the same instance afterwards.
     */
    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) settingsViewModelLazy.getValue();
    }

    /**
     * Called on every attach and from getContext, but it builds the wrapper only once. The flag is
     * read in the same branch, so the two fields are always set together.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Draws both switches from view-model state, with the two checks independent of each other.
     * Example: patternEnabled true selects image 2131231686 and applyEnabledStyle, while false
     * selects 2131231685 and applyDisabledStyle. Separately, defaultLock "Pattern" selects
     * 2131231318 for the default-lock switch and any other value selects 2131231317.
     */
    public final void refreshIcons() {
        if (getSettingsViewModel().patternEnabled) {
            EnablePatternBinding enablePatternBinding = this.binding;
            if (enablePatternBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            enablePatternBinding.patternSwitch.setImageResource(2131231686);
            applyEnabledStyle();
        } else {
            EnablePatternBinding enablePatternBinding2 = this.binding;
            if (enablePatternBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            enablePatternBinding2.patternSwitch.setImageResource(2131231685);
            applyDisabledStyle();
        }
        // Intrinsics.areEqual is null-safe, so a null defaultLock takes the else branch instead of
        // throwing.
        if (Intrinsics.areEqual(getSettingsViewModel().defaultLock, "Pattern")) {
            EnablePatternBinding enablePatternBinding3 = this.binding;
            if (enablePatternBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            enablePatternBinding3.defaultLockSwitch.setImageResource(2131231318);
        } else {
            EnablePatternBinding enablePatternBinding4 = this.binding;
            if (enablePatternBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            enablePatternBinding4.defaultLockSwitch.setImageResource(2131231317);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created under a lock so that only one component manager exists
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a manager another thread has just created.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // The manager supplies the fragment's component. This is the object that both onAttach
        // overloads cast to FragmentEntryPoint.
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while the framework has no context and the flag leaves the fix on.
        // Otherwise the wrapper is returned, and it is created here if onAttach has not done so
        // yet.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's DefaultViewModelFactories, and the fragment's
        // view-model lookups use whatever factory that call returns.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Builds the wrapper before the one-time component lookup below.
        initializeComponentContext();
        // Both onAttach overloads carry this block, and the flag keeps the lookup to the first one
        // that runs.
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Layouts inflated through the returned inflater see a wrapper built from the inflater's
        // context and this fragment, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Binds and configures the screen after the layout from the constructor is inflated. If any
     * required child view is missing, the method ends with the NullPointerException at the bottom,
     * so no toolbar or listener setup runs on a partial layout.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Tracks the view id that was looked up last, for the error message when one is missing
        int missingId = 2131362846;
        // Lookups run in a fixed order and stop at the first null, and missingId always holds the
        // id of the lookup that failed. Example: if 2131362871 is absent, the first lookup has
        // passed and missingId was just set to 2131362871, so the message carries that id's
        // resource name.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
        if (imageView != null) {
            missingId = 2131362871;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362871);
            if (imageView2 != null) {
                missingId = 2131362931;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362931);
                if (imageView3 != null) {
                    missingId = 2131363931;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363931);
                    if (relativeLayout != null) {
                        missingId = 2131363954;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363954) != null) {
                            missingId = 2131364049;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364049);
                            if (relativeLayout2 != null) {
                                missingId = 2131364368;
                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                if (toolbarView != null) {
                                    ToolbarBinding bind = ToolbarBinding.bind(toolbarView);
                                    missingId = 2131364510;
                                    TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364510);
                                    if (typefacedTextView != null) {
                                        missingId = 2131365055;
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055) != null) {
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            // binding is set before anything else, since every
                                            // later step reads it.
                                            this.binding = new EnablePatternBinding(imageView, imageView2, imageView3, relativeLayout, relativeLayout2, bind, typefacedTextView);
                                            // The four load calls come before the refreshIcons
                                            // call at the end of this method, which reads
                                            // patternEnabled and defaultLock.
                                            getSettingsViewModel().loadFingerprintEnabled();
                                            getSettingsViewModel().loadMpinEnabled();
                                            getSettingsViewModel().loadPatternEnabled();
                                            getSettingsViewModel().loadDefaultLock();
                                            // getActivity can return null, and a null host skips
                                            // all toolbar setup. The cast expects the host to be
                                            // an AppCompatActivity.
                                            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                            if (appCompatActivity != null) {
                                                EnablePatternBinding enablePatternBinding = this.binding;
                                                if (enablePatternBinding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // The toolbar has to be installed as the support
                                                // action bar before getSupportActionBar below can
                                                // return it.
                                                appCompatActivity.setSupportActionBar(enablePatternBinding.toolbar.toolbar);
                                            }
                                            ActionBar supportActionBar;
                                            if (appCompatActivity != null) {
                                                supportActionBar = appCompatActivity.getSupportActionBar();
                                            } else {
                                                supportActionBar = null;
                                            }
                                            // Title text, back navigation and the hidden end icon
                                            // are applied only when an action bar is available.
                                            if (supportActionBar != null) {
                                                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                EnablePatternBinding enablePatternBinding2 = this.binding;
                                                if (enablePatternBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                enablePatternBinding2.toolbar.title.setText(getString(2132018387));
                                                EnablePatternBinding enablePatternBinding3 = this.binding;
                                                if (enablePatternBinding3 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                enablePatternBinding3.toolbar.toolbar
                                                        .setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 17));
                                                EnablePatternBinding enablePatternBinding4 = this.binding;
                                                if (enablePatternBinding4 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                // Hides the end icon of the included toolbar on this
                                                // screen.
                                                ViewUtils.setVisible(enablePatternBinding4.toolbar.endIcon, false);
                                            }
                                            EnablePatternBinding enablePatternBinding5 = this.binding;
                                            if (enablePatternBinding5 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // Click handlers for the pattern switch, the
                                            // default-lock row and the pattern row are attached
                                            // only after the binding exists and the loads have
                                            // been requested. Each listener gets this fragment and
                                            // its own index.
                                            ViewUtils.setClickListener(enablePatternBinding5.patternSwitch, new FragmentClickListener(this, 0));
                                            EnablePatternBinding enablePatternBinding6 = this.binding;
                                            if (enablePatternBinding6 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ViewUtils.setClickListener(enablePatternBinding6.defaultLockRow, new FragmentClickListener(this, 1));
                                            EnablePatternBinding enablePatternBinding7 = this.binding;
                                            if (enablePatternBinding7 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ViewUtils.setClickListener(enablePatternBinding7.patternRow, new FragmentClickListener(this, 2));
                                            // Paints the initial state last, once views,
                                            // view-model loads and listeners are in place.
                                            refreshIcons();
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Runs alongside onAttach(Context) during attach. The check throws IllegalStateException if an
     * existing wrapper belongs to a different activity. The first attach passes because no wrapper
     * exists yet.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
