/*
 * Shows a fingerprint unlock screen for the app lock settings and starts a biometric prompt as
 * soon as its view is created. The constructor sets up a lazily resolved SettingsViewModel.
 * Attaching wraps the host context through Hilt's FragmentComponentManager and resolves the
 * component once. onViewCreated binds the layout, picks the fallback label from the view model's
 * pattern and MPIN flags, wires two click listeners and authenticates only when BiometricManager
 * reports availability. getContext returns the wrapped context, and onGetLayoutInflater clones the
 * inflater into a wrapper of its own so inflated views see the component's context.
 */
package com.telmefen.imuthoot.ui.settings.applock.fingerprint.unlock;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import callbacks.BiometricCallbackHandler;

import androidx.lifecycle.ViewModelLazy;



import fingerprintunlock.ActionClickListener;
import applyloan.FragmentEntryPoint;
import fingerprintunlock.ViewModelSupplier;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.settings.SettingsViewModel;

import fingerprintunlock.ToolbarBinding;

import androidx.core.content.ContextCompat;

import androidx.navigation.fragment.NavHostFragment;


import utils.ViewUtils;

import java.util.concurrent.Executor;

import androidx.biometric.BiometricManager;




import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.biometric.BiometricPrompt;

public final class FingerprintUnlockFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Wrapper around the host context, built once in initializeComponentContext and returned by
     * getContext from then on.
     */
    public ContextWrapper componentContext;

    /**
     * Read together with the wrapper; when true, getContext keeps returning the stored wrapper
     * even after the fragment's own context is null.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public ToolbarBinding binding;

    public NavController navController;

    public BiometricPrompt biometricPrompt;

    /**
     * Monitor used only by generatedComponent while it creates the manager.
     */
    public final Object componentManagerLock = new Object();

    /**
     * Makes the entry point cast run once, although both onAttach overloads reach it.
     */
    public boolean injected = false;

    /**
     * Resolves SettingsViewModel on the first getValue and caches it; the three suppliers are
     * passed by position as the store, factory and extras producers.
     */
    public final ViewModelLazy viewModelLazy;

    public FingerprintUnlockFragment() {
        // Passing the layout resource to Fragment lets its default onCreateView inflate the view.
        super(2131558601);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        ViewModelSupplier storeProducer = new ViewModelSupplier(this, 0);
        ViewModelSupplier extrasProducer = new ViewModelSupplier(this, 1);
        ViewModelSupplier factoryProducer = new ViewModelSupplier(this, 2);
        viewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * The first call creates or fetches the model through the lazy, and later calls return the
     * cached instance.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) viewModelLazy.getValue();
    }

    /**
     * Does nothing once the wrapper exists, so repeated attach calls keep the first wrapper.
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
        // Double-checked locking: the unlocked test skips the lock after creation, and the locked
        // test stops two threads that both saw null from building two managers.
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
        // Before attach, or after detach with the fix enabled, this reports null like a plain
        // Fragment instead of handing out a stale wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's default factory so view models obtained through it go through
        // Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx this call forwards to onAttach(Activity) when the host is an activity, so
        // the context check and the first resolution usually run there first.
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
        // Cloning with a component wrapper makes views inflated for this fragment use the
        // component's context rather than the host's plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding and navController stay null until this method runs.
        binding = ToolbarBinding.bindFingerprintUnlock(view);
        navController = NavHostFragment.findNavController(this);

        // Pattern takes precedence, so with both flags true the pattern label is shown; with
        // neither, the label keeps its layout text and is disabled.
        if (getViewModel().patternEnabled) {
            binding.labelView.setText(getString(2132018845));
        } else if (getViewModel().mpinEnabled) {
            binding.labelView.setText(getString(2132018844));
        } else {
            binding.labelView.setEnabled(false);
        }

        ViewUtils.setClickListener(binding.primaryView, new ActionClickListener(this, 0));
        ViewUtils.setClickListener(binding.labelView, new ActionClickListener(this, 1));

        // Prompt callbacks are delivered on the main thread through the activity's main executor.
        Executor executor = ContextCompat.getMainExecutor(requireActivity());
        BiometricCallbackHandler callbackHandler = new BiometricCallbackHandler(this, 4);
        biometricPrompt = new BiometricPrompt(this, executor, callbackHandler);
        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(getString(2132017314));
        // PromptInfo.Builder.build() throws unless a negative button text is set when device
        // credentials are not allowed, so this step is required.
        promptInfoBuilder.setNegativeButtonText(getString(2132017359));
        BiometricPrompt.PromptInfo promptInfo = promptInfoBuilder.build();

        BiometricManager settingsHelper = BiometricManager.from(requireActivity());
        // The prompt is shown only when the availability check returns 0
        if (settingsHelper.canAuthenticate() == 0) {
            biometricPrompt.authenticate(promptInfo);
        }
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
