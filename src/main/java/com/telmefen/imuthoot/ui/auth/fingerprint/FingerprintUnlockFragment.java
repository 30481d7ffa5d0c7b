/*
 * Hilt-managed fingerprint unlock screen that shares AuthViewModel through a ViewModelLazy
 * delegate and drives it from the two buttons in the toolbar layout. When the view is created it
 * labels the biometric button from the view model's setup-needed and required flags. It routes
 * both clicks and every loginResult update through FingerprintCallback instances told apart by
 * index, and builds a BiometricPrompt whose results go to BiometricCallbackHandler. The prompt
 * opens at once when the device reports biometrics available. Attachment, context wrapping and
 * component lookup follow the same once-only pattern as LoginBSContainerFragment.
 */
package com.telmefen.imuthoot.ui.auth.fingerprint;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import callbacks.BiometricCallbackHandler;

import androidx.lifecycle.ViewModelLazy;

import fingerprintui.FingerprintCallback;
import fingerprintui.FingerprintEntryPoint;
import fingerprintui.ViewModelOwnerProvider;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import fingerprintui.ToolbarBinding;


import utils.ViewUtils;

import java.util.concurrent.Executor;




import kotlin.reflect.KClass;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import androidx.core.content.ContextCompat;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

public final class FingerprintUnlockFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;

    public boolean hasContext;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock = new Object();

    public boolean isInjected = false;
    /**
     * Built anew in each onViewCreated, bound to this fragment, and delivers its callbacks on the
     * main thread.
     */
    public BiometricPrompt biometricPrompt;
    public NavController navHandle;
    public ToolbarBinding binding;

    /**
     * Resolves the view model lazily on the first getValue; the three providers supply the store,
     * factory and extras.
     */
    public final ViewModelLazy viewModelDelegate;

    public FingerprintUnlockFragment() {
        super(2131558601);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        ViewModelOwnerProvider storeProvider = new ViewModelOwnerProvider(this, 0);
        ViewModelOwnerProvider extrasProvider = new ViewModelOwnerProvider(this, 1);
        ViewModelOwnerProvider factoryProvider = new ViewModelOwnerProvider(this, 2);
        // ViewModelLazy takes its arguments in the order store, factory, extras, so provider 2
        // goes third and provider 1 goes last.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProvider, factoryProvider, extrasProvider);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The entry point is fetched once per instance; the cast fails with ClassCastException if
        // the component does not implement FingerprintEntryPoint.
        if (!this.isInjected) {
            this.isInjected = true;
            ((FingerprintEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Throws IllegalStateException if this instance is attached again to an activity other
        // than the one its existing wrapper belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.isInjected) {
            this.isInjected = true;
            ((FingerprintEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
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
        // Null only while detached with the fix enabled; otherwise it returns the lazily built
        // wrapper.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Each call goes through the same lazy delegate, so repeated calls return one shared instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.binding = ToolbarBinding.bind(view);
        this.navHandle = NavHostFragment.findNavController(this);
        // The setup-needed flag wins over the required flag: with both true the setup label is
        // shown, and with neither the button is disabled and keeps its layout text.
        if (getViewModel().isFingerprintSetupNeeded) {
            binding.biometricButton.setText(getString(2132018845));
        } else if (getViewModel().isFingerprintRequired) {
            binding.biometricButton.setText(getString(2132018844));
        } else {

            binding.biometricButton.setEnabled(false);
        }

        TypefacedTextView secondaryView = binding.secondaryButton;
        ViewUtils.setSafeClickListener(secondaryView, new FingerprintCallback(this, 0));
        TypefacedTextView biometricView = binding.biometricButton;
        // Index 0 handles the secondary button and index 1 the biometric button; a disabled
        // biometric button receives no clicks.
        ViewUtils.setSafeClickListener(biometricView, new FingerprintCallback(this, 1));
        LiveData loginResult = getViewModel().loginResult;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FingerprintCallback resultCallback = new FingerprintCallback(this, 2);
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so recreating the view does not stack observers; if a value is already set,
        // it is delivered at once.
        loginResult.observe(viewLifecycleOwner, new LiveDataObserver(3, resultCallback));
        Executor executor = ContextCompat.getMainExecutor(requireActivity());
        this.biometricPrompt = new BiometricPrompt(this, executor, new BiometricCallbackHandler(this, 1));
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(getString(2132017314));
        // PromptInfo.Builder.build throws IllegalArgumentException without negative button text
        // unless device credentials are allowed, and they are not allowed here.
        builder.setNegativeButtonText(getString(2132017359));
        BiometricPrompt.PromptInfo promptInfo = builder.build();

        // 0 means biometric authentication is available
        switch (BiometricManager.from(requireActivity()).canAuthenticate()) {
            // Only this result opens the prompt, and it does so on every view creation; any other
            // result, such as no hardware or nothing enrolled, skips it silently.
            case 0:
                biometricPrompt.authenticate(promptInfo);
                break;
        }
    }
}
