/*
 * Shows the MPIN app lock settings screen: an MPIN on/off toggle, a default-lock indicator and an
 * option row whose enabled look follows the MPIN flag. Attaching wraps the host context through
 * Hilt's FragmentComponentManager and resolves the component once, and the shared
 * SettingsViewModel is resolved lazily. onViewCreated binds each child view by hand, loads the
 * lock flags into the view model, configures the activity's toolbar, wires three click listeners
 * and paints the icons. onRefresh runs updateIcons again. The load calls must run before
 * updateIcons reads mpinEnabled and defaultLock.
 */
package com.telmefen.imuthoot.ui.settings.applock.mpin.enable;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;


import refresh.RefreshListener;


import enablempin.ActionClickListener;
import applyloan.FragmentEntryPoint;
import enablempin.ViewModelSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import listeners.NavigationClickListener;

import bindings.EnableMpinBinding;
import enablempin.ToolbarBinding;

import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EnableMpinFragment extends Fragment implements RefreshListener, GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context, built once and returned by getContext afterwards.
     */
    public ContextWrapper componentContext;

    /**
     * When true, getContext keeps returning the stored wrapper even after the fragment's own
     * context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Null until onViewCreated finds every required view; updateIcons, the two state setters and
     * onRefresh dereference it, so they need a created view.
     */
    public EnableMpinBinding binding;

    /**
     * Monitor used only by generatedComponent.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes the entry point cast run once, although both onAttach overloads reach it.
     */
    public boolean injected = false;

    /**
     * Resolves SettingsViewModel on the first getValue and caches it; the suppliers are passed by
     * position as the store, factory and extras producers.
     */
    public final ViewModelLazy viewModelLazy;

    public EnableMpinFragment() {
        // Passing the layout resource to Fragment lets its default onCreateView inflate the view.
        super(2131558593);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 1);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 2);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Does nothing once the wrapper exists, so later attach calls keep the first wrapper.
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
        // Double-checked locking: the locked re-test stops two threads that both saw null from
        // building two managers.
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
    public final Context getContext() {
        // Before attach, or after detach with the fix enabled, this reports null instead of a
        // stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through it go through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // androidx forwards this call to onAttach(Activity) when the host is an activity, so the
        // context check there usually runs first.
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Resolves the generated component on first attach
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a component wrapper as their context instead of the host's plain
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Id of the view reported when a required child view is missing
        int missingId = 2131362846;
        // Each step sets missingId before its lookup, so when the chain falls through, the thrown
        // message names the first view not found; for example, if the first two icons are found
        // and the third is not, missingId still holds the third id.
        ImageView defaultLockIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
        if (defaultLockIcon != null) {
            missingId = 2131362870;
            ImageView toggleIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362870);
            if (toggleIcon != null) {
                missingId = 2131362930;
                ImageView optionIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362930);
                if (optionIcon != null) {
                    missingId = 2131363929;
                    RelativeLayout optionLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363929);
                    if (optionLayout != null) {
                        missingId = 2131363953;
                        // This view and the one checked at the last step must exist but are not
                        // passed into the binding.
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363953) != null) {
                            missingId = 2131364049;
                            RelativeLayout extraOptionLayout =
                                    (RelativeLayout) ViewBindings.findChildViewById(view, 2131364049);
                            if (extraOptionLayout != null) {
                                missingId = 2131364368;
                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                if (toolbarView != null) {
                                    // The toolbar child gets its own ToolbarBinding before the
                                    // remaining checks, yet a view missing after it still ends in
                                    // the exception below.
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bindToolbar(toolbarView);
                                    missingId = 2131364508;
                                    TypefacedTextView optionText =
                                            (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364508);
                                    if (optionText != null) {
                                        missingId = 2131365055;
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055) != null) {
                                            // The cast throws ClassCastException if the layout
                                            // root is not a RelativeLayout.
                                            RelativeLayout rootLayout = (RelativeLayout) view;
                                            binding = new EnableMpinBinding(
                                                    defaultLockIcon,
                                                    toggleIcon,
                                                    optionIcon,
                                                    optionLayout,
                                                    extraOptionLayout,
                                                    toolbarBinding,
                                                    optionText
                                            );

                                            // Loads all four lock settings into the view model;
                                            // updateIcons at the end reads mpinEnabled and
                                            // defaultLock from it.
                                            getViewModel().loadFingerprintEnabled();
                                            getViewModel().loadMpinEnabled();
                                            getViewModel().loadPatternEnabled();
                                            getViewModel().loadDefaultLock();

                                            // getActivity may return null, and the cast throws if
                                            // the host is not an AppCompatActivity.
                                            AppCompatActivity activity = (AppCompatActivity) getActivity();
                                            if (activity != null) {
                                                // Installs the bound toolbar as the action bar, so
                                                // getSupportActionBar below returns a bar backed by
                                                // it.
                                                activity.setSupportActionBar(binding.toolbar.primaryView);
                                            }

                                            ActionBar actionBar = null;
                                            if (activity != null) {
                                                actionBar = activity.getSupportActionBar();
                                            }

                                            // The title, the navigation listener and hiding the
                                            // icon are all skipped when there is no action bar.
                                            if (actionBar != null) {
                                                ScreenHelpers.setupActionBar(actionBar, true, "");

                                                // Set the toolbar title and back button listener
                                                (binding.toolbar.labelView)
                                                        .setText(getString(2132018145));

                                                binding.toolbar.primaryView.setNavigationOnClickListener(
                                                        new NavigationClickListener(activity, 14)
                                                );
                                                // Hides the toolbar's icon view on this screen.
                                                ViewUtils.setVisible(binding.toolbar.iconView, false);
                                            }

                                            // Listeners go on the toggle icon and the two option
                                            // rows; only optionLayout is switched off by
                                            // setDisabledState.
                                            ViewUtils.setClickListener(binding.toggleIcon, new ActionClickListener(this, 0));
                                            ViewUtils.setClickListener(binding.optionLayout, new ActionClickListener(this, 1));
                                            ViewUtils.setClickListener(binding.extraOptionLayout, new ActionClickListener(this, 2));

                                            // Paints the initial state from the freshly loaded
                                            // flags.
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
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Disables the option row and tints its text and icon with one color; setEnabledState mirrors
     * this with another color.
     */
    public final void setDisabledState() {
        binding.optionLayout.setEnabled(false);

        // Needs an attached fragment, because requireContext throws otherwise.
        int disabledTextColor = ContextCompat.getColor(requireContext(), 2131100565);

        binding.optionText.setTextColor(disabledTextColor);
        binding.optionIcon.setColorFilter(disabledTextColor);
    }

    public final void setEnabledState() {
        binding.optionLayout.setEnabled(true);

        int enabledTextColor = ContextCompat.getColor(requireContext(), 2131099815);

        binding.optionText.setTextColor(enabledTextColor);
        binding.optionIcon.setColorFilter(enabledTextColor);
    }

    public final void updateIcons() {
        // The MPIN flag picks both the toggle image and the option row state, so the two change
        // together.
        if (getViewModel().mpinEnabled) {
            binding.toggleIcon.setImageResource(2131231686);
            setEnabledState();
        } else {
            binding.toggleIcon.setImageResource(2131231685);
            setDisabledState();
        }

        // areEqual is null-safe, so a null defaultLock, like any value other than "MPIN", selects
        // the second icon.
        if (Intrinsics.areEqual(getViewModel().defaultLock, "MPIN")) {
            binding.defaultLockIcon.setImageResource(2131231318);
        } else {
            binding.defaultLockIcon.setImageResource(2131231317);
        }
    }

    @Override
    public final void onRefresh() {
        // Re-reads the flags already in the view model without loading them again; binding must
        // exist, so this works only after onViewCreated.
        updateIcons();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Fails if the fragment is attached again to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentEntryPoint) generatedComponent()).getClass();
        }
    }
}
