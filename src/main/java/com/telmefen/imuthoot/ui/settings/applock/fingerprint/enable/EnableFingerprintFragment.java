/*
 * Drives a settings screen whose toggle image, text and icon colors and lock-method icon follow
 * the fingerprintEnabled and defaultLock values of a SettingsViewModel. The fragment takes part in
 * Hilt injection. On attach it builds a component-aware context wrapper. generatedComponent lazily
 * creates the FragmentComponentManager, and a one-time cast checks that the component implements
 * the entry point. Inflation and the default view model factory both go through that component.
 * onViewCreated looks up the required views, builds the binding, asks the view model to load its
 * lock settings, sets up the toolbar and three click listeners, then draws the state with
 * updateIcons, which onStateChanged also calls later.
 */
package com.telmefen.imuthoot.ui.settings.applock.fingerprint.enable;


import dagger.hilt.internal.GeneratedComponentManager;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.EnableFingerprintBinding;
import databinding.ToolbarBinding;

import enablefingerprint.EnableFingerprintClickListener;
import enablefingerprint.EnableFingerprintEntryPoint;
import enablefingerprint.EnableFingerprintLambda;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.StateChangeListener;

import listeners.NavigationClickListener;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

/**
 * Keeps its own Hilt state (wrapped context, component manager, injection flag) next to the screen
 * binding; StateChangeListener lets outside code ask it to redraw.
 */
public final class EnableFingerprintFragment extends Fragment implements StateChangeListener, GeneratedComponentManager<Object> {
    /**
     * Built once by initializeComponentContext from the base context; null until the fragment is
     * first attached, and returned by getContext afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * Read at the same moment componentContext is built; when true, getContext skips its early
     * null return and goes on to build the wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Created lazily in generatedComponent; volatile so the double-checked lock publishes a fully
     * built manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated; updateIcons and both style methods use it with no null check, so they
     * must run only after the view exists.
     */
    public EnableFingerprintBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Lets whichever onAttach overload runs first do the entry-point check, so the other one skips
     * it.
     */
    public boolean injected = false;
    /**
     * Creates the SettingsViewModel on the first getValue call and returns that same instance
     * afterwards.
     */
    public final ViewModelLazy viewModel$delegate;

    /**
     * The layout ID given to the Fragment constructor makes the base class inflate it.
     * ViewModelLazy takes its producers in store, factory, extras order, so the extras producer is
     * passed last even though it is built second.
     */
    public EnableFingerprintFragment() {
        super(R.layout.enable_fingerprint);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        EnableFingerprintLambda storeProducer = new EnableFingerprintLambda(this, 0);
        EnableFingerprintLambda extrasProducer = new EnableFingerprintLambda(this, 1);
        EnableFingerprintLambda factoryProducer = new EnableFingerprintLambda(this, 2);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onStateChanged() {
        // Redraws from whatever values the view model holds now, so it needs the binding to be set
        // already.
        updateIcons();
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The null check makes this run only once, so later calls keep the first wrapper and the first
     * flag reading.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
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
        // Before attachment only the wrapped context is handed out, unless the fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Reaching here means the base context exists or the fix is off, so the wrapper is built
        // on demand if onAttach has not built it yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested through it can be built from the
        // Hilt component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Only the first attach does the check; the cast throws ClassCastException if the
        // component does not implement EnableFingerprintEntryPoint.
        if (!injected) {
            injected = true;
            ((EnableFingerprintEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a Hilt context wrapper so that views inflated for this fragment
        // see its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind the layout's views; a missing view fails with its resource name
        int missingId = 2131362846;
        // Each step stores the next ID in missingId before its lookup, so a null result falls out
        // of the nested ifs with missingId naming the first absent view. For example, if the first
        // three lookups succeed and the fourth returns null, the exception names the fourth ID.
        ImageView methodIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
        if (methodIcon != null) {
            missingId = 2131362869;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362869);
            if (statusIcon != null) {
                missingId = 2131362929;
                ImageView fingerprintIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362929);
                if (fingerprintIcon != null) {
                    missingId = 2131363928;
                    RelativeLayout enableButton = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363928);
                    if (enableButton != null) {
                        missingId = 2131363952;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363952) != null) {
                            missingId = 2131364049;
                            RelativeLayout actionView = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364049);
                            if (actionView != null) {
                                missingId = 2131364368;
                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                if (toolbarView != null) {
                                    // bind resolves the toolbar's own child views from the
                                    // included toolbar root and fails in the same way if one is
                                    // absent.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    missingId = 2131364506;
                                    TypefacedTextView statusText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364506);
                                    if (statusText != null) {
                                        missingId = 2131365055;
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055) != null) {
                                            // The root view must be a RelativeLayout
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            // The binding keeps the views the fragment uses later;
                                            // the remaining lookups only check that those views
                                            // are present.
                                            EnableFingerprintBinding bind = new EnableFingerprintBinding(methodIcon, statusIcon, fingerprintIcon, enableButton, actionView, toolbarBinding, statusText);
                                            this.binding = bind;
                                            // updateIcons at the end reads fingerprintEnabled and
                                            // defaultLock from the view model, so these loads are
                                            // issued before it.
                                            getViewModel().loadFingerprintEnabled();
                                            getViewModel().loadMpinEnabled();
                                            getViewModel().loadLockState();
                                            getViewModel().loadDefaultLock();
                                            // The cast throws ClassCastException if the host is
                                            // not an AppCompatActivity; a null activity skips the
                                            // toolbar install.
                                            AppCompatActivity activity = (AppCompatActivity) getActivity();
                                            if (activity != null) {
                                                activity.setSupportActionBar(bind.toolbarBinding.toolbar);
                                            }
                                            // The action bar is read after setSupportActionBar, so
                                            // it is the one built on the toolbar just installed.
                                            // If it is null, the title, navigation and nav icon
                                            // setup are all skipped.
                                            ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
                                            if (supportActionBar != null) {
                                                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                bind.toolbarBinding.titleText.setText(getString(R.string.app_lock));
                                                bind.toolbarBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 11));
                                                ViewUtils.setViewVisible(bind.toolbarBinding.navIcon, false);
                                            }

                                            // The three taps share one listener class and are told
                                            // apart only by the index passed with this fragment.
                                            ViewUtils.setClickListener(bind.statusIcon, new EnableFingerprintClickListener(this, 0));
                                            ViewUtils.setClickListener(bind.enableButton, new EnableFingerprintClickListener(this, 1));
                                            ViewUtils.setClickListener(bind.actionView, new EnableFingerprintClickListener(this, 2));

                                            // Draws the first state once the binding and the
                                            // listeners are in place.
                                            updateIcons();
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
        // Reached only when a lookup returned null; getResourceName turns missingId into a
        // readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Makes two independent choices: fingerprintEnabled picks the styling and the toggle image,
     * and defaultLock picks the method icon.
     */
    public final void updateIcons() {
        if (!getViewModel().fingerprintEnabled) {
            applyDisabledStyle();
            EnableFingerprintBinding enableFingerprintBinding = this.binding;
            enableFingerprintBinding.statusIcon.setImageResource(R.drawable.toggle_off);
        } else {
            applyEnabledStyle();
            EnableFingerprintBinding enableFingerprintBinding2 = this.binding;
            enableFingerprintBinding2.statusIcon.setImageResource(R.drawable.locked_toggle);
        }

        // areEqual also accepts null, so a null or any value other than "Fingerprint" shows the
        // password icon.
        if (Intrinsics.areEqual(getViewModel().defaultLock, "Fingerprint")) {
            EnableFingerprintBinding enableFingerprintBinding3 = this.binding;
            enableFingerprintBinding3.methodIcon.setImageResource(R.drawable.ic_finger_print);
        } else {
            EnableFingerprintBinding enableFingerprintBinding4 = this.binding;
            enableFingerprintBinding4.methodIcon.setImageResource(R.drawable.ic_password);
        }
    }

    /**
     * Enables the button and gives the status text and the fingerprint icon the same simple_yellow
     * color; requireContext throws IllegalStateException if the fragment is detached.
     */
    public final void applyEnabledStyle() {
        EnableFingerprintBinding enableFingerprintBinding = this.binding;
        enableFingerprintBinding.enableButton.setEnabled(true);
        TypefacedTextView textView = enableFingerprintBinding.statusText;
        Context requireContext = requireContext();
        textView.setTextColor(ContextCompat.getColor(requireContext, R.color.simple_yellow));
        ImageView imageView = enableFingerprintBinding.fingerprintIcon;
        Context requireContext2 = requireContext();
        imageView.setColorFilter(ContextCompat.getColor(requireContext2, R.color.simple_yellow));
    }

    /**
     * Counterpart of applyEnabledStyle: it disables the button and colors both views with
     * black_50.
     */
    public final void applyDisabledStyle() {
        EnableFingerprintBinding enableFingerprintBinding = this.binding;
        enableFingerprintBinding.enableButton.setEnabled(false);
        TypefacedTextView textView = enableFingerprintBinding.statusText;
        Context requireContext = requireContext();

        textView.setTextColor(ContextCompat.getColor(requireContext, R.color.black_50));
        ImageView imageView = enableFingerprintBinding.fingerprintIcon;
        Context requireContext2 = requireContext();

        imageView.setColorFilter(ContextCompat.getColor(requireContext2, R.color.black_50));
    }

    /**
     * This Activity overload runs the same entry-point check as onAttach(Context), guarded by the
     * same flag, but first checks that any earlier wrapper belongs to this activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // checkState throws IllegalStateException when a wrapper built for another activity
        // exists, because componentContext is never rebuilt after its first creation.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EnableFingerprintEntryPoint) generatedComponent()).getClass();
        }
    }
}
