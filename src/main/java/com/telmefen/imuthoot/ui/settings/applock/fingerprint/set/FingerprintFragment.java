/*
 * Shows a fingerprint confirmation screen backed by a SettingsViewModel and, when the device
 * reports that biometric authentication is available, opens a system biometric prompt straight
 * away. Hilt wiring works the same way as in EnableFingerprintFragment: attach builds a component
 * context wrapper, generatedComponent lazily creates the FragmentComponentManager, and the
 * entry-point check runs once. onViewCreated binds the required views, reads an optional
 * is_from_home_activity argument and loads lock settings. It then sets up the toolbar and two
 * click listeners and styles the icon and text from defaultLock. Last, it builds the
 * BiometricPrompt, whose results go to a BiometricCallbackHandler created with this fragment.
 */
package com.telmefen.imuthoot.ui.settings.applock.fingerprint.set;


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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;


import bindings.PaymentGatewayBinding;

import callbacks.BiometricCallbackHandler;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import databinding.ToolbarBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import listeners.StateChangeListener;



import androidx.biometric.BiometricManager;

import setfingerprint.FingerprintClickListener;
import fingerprintui.FingerprintEntryPoint;
import setfingerprint.FingerprintLambda;

import toolbar.ToolbarBackListener;

import utils.ViewUtils;

import androidx.viewbinding.ViewBindings;

import java.util.concurrent.Executor;
import androidx.biometric.BiometricPrompt;

/**
 * The fields beyond the Hilt state hold the view binding, the launch-origin flag read from the
 * arguments, and the prompt created in onViewCreated.
 */
public final class FingerprintFragment extends Fragment implements StateChangeListener, GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * Created lazily under componentManagerLock; volatile so that threads reading it outside the
     * lock see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned in onViewCreated before any listener or prompt callback that could read it is
     * registered.
     */
    public PaymentGatewayBinding binding;
    /**
     * Stays false unless the arguments carry is_from_home_activity set to true.
     */
    public boolean isFromHomeActivity;
    /**
     * Kept in a field so it outlives onViewCreated; it is set only after all required views are
     * found.
     */
    public BiometricPrompt biometricPrompt;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so the entry-point check runs once, whichever is called
     * first.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    /**
     * The layout passed to super is inflated by Fragment itself. ViewModelLazy's parameter order
     * is store, factory, extras, so the extras producer goes last.
     */
    public FingerprintFragment() {
        super(R.layout.payment_gateway);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        FingerprintLambda storeProducer = new FingerprintLambda(this, 0);
        FingerprintLambda extrasProducer = new FingerprintLambda(this, 1);
        FingerprintLambda factoryProducer = new FingerprintLambda(this, 2);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    @Override
    public final void onStateChanged() {
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Guarded by the null check, so the wrapper and the flag are both fixed at the first call.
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
        // Double-checked locking: the second null test inside the lock keeps two threads from each
        // creating a manager.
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
        // Reached once a base context exists or the fix is disabled; builds the wrapper if
        // onAttach has not done so yet.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt by wrapping the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The cast throws ClassCastException if the component lacks FingerprintEntryPoint; the
        // flag stops a second check.
        if (!injected) {
            injected = true;
            ((FingerprintEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapper that carries this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bind the layout's views; a missing view fails with its resource name
        int missingId = 2131362215;
        // missingId is advanced before each lookup, so when one returns null the method falls
        // through to the throw with that exact ID. If only the last lookup fails, the message
        // names the last ID.
        AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362215);
        if (continueButton != null) {
            missingId = 2131362846;
            ImageView fingerprintIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
            if (fingerprintIcon != null) {
                missingId = 2131362854;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131362854);
                if (iconView != null) {
                    missingId = 2131363932;
                    RelativeLayout cancelLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363932);
                    if (cancelLayout != null) {
                        // The root view must be a RelativeLayout
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = 2131364368;
                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                        if (toolbarView != null) {
                            // Binds the included toolbar's child views from its root.
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            missingId = 2131364958;
                            TypefacedTextView infoText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364958);
                            if (infoText != null) {
                                missingId = 2131365055;
                                TypefacedTextView statusText = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055);
                                if (statusText != null) {
                                    this.binding = new PaymentGatewayBinding(continueButton, fingerprintIcon, iconView, cancelLayout, toolbarBinding, infoText, statusText, 4);
                                    // getBoolean returns false when the key is missing, so a
                                    // bundle without it leaves the flag false.
                                    if (getArguments() != null) {
                                        this.isFromHomeActivity = requireArguments().getBoolean("is_from_home_activity");
                                    }
                                    // defaultLock, read a few lines down, is among the values
                                    // these calls load, so they come first.
                                    getViewModel().loadFingerprintEnabled();
                                    getViewModel().loadMpinEnabled();
                                    getViewModel().loadLockState();
                                    getViewModel().loadDefaultLock();
                                    // A host that is not an AppCompatActivity makes this cast
                                    // throw ClassCastException; a null host skips the toolbar
                                    // install.
                                    AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                    if (appCompatActivity != null) {
                                        appCompatActivity.setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).toolbar);
                                    }
                                    // Title, navigation listener and action bar setup happen only
                                    // when an action bar exists after the toolbar install.
                                    ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
                                    if (supportActionBar != null) {
                                        ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                        ((ToolbarBinding) binding.toolbarBinding).titleText.setText(getString(R.string.fingerprint));
                                        ((ToolbarBinding) binding.toolbarBinding).toolbar.setNavigationOnClickListener(new ToolbarBackListener(1, this, appCompatActivity));
                                    }
                                    // Both buttons share one listener class, told apart by the
                                    // index passed with this fragment.
                                    ViewUtils.setClickListener((RelativeLayout) binding.cancelLayout, new FingerprintClickListener(this, 0));
                                    ViewUtils.setClickListener((AppCompatButton) binding.continueButton, new FingerprintClickListener(this, 1));

                                    // The comparison also accepts null, so any defaultLock other
                                    // than "Fingerprint", null included, shows the password icon
                                    // with black_50 text.
                                    if (Intrinsics.areEqual(getViewModel().defaultLock, "Fingerprint")) {
                                        ((ImageView) binding.fingerprintIcon).setImageResource(R.drawable.ic_finger_print);
                                        Context requireContext = requireContext();
                                        int i2 = R.color.colorSecondaryBlue;
                                        int color = ContextCompat.getColor(requireContext, i2);
                                        ((TypefacedTextView) binding.statusText).setTextColor(color);
                                    } else {
                                        ((ImageView) binding.fingerprintIcon).setImageResource(R.drawable.ic_password);
                                        Context requireContext2 = requireContext();
                                        int i3 = R.color.black_50;
                                        int color2 = ContextCompat.getColor(requireContext2, i3);
                                        ((TypefacedTextView) binding.statusText).setTextColor(color2);
                                    }
                                    // The main executor makes the prompt's callbacks run on the
                                    // main thread, where they can touch the views.
                                    Executor mainExecutor = ContextCompat.getMainExecutor(requireActivity());
                                    BiometricCallbackHandler callbackHandler = new BiometricCallbackHandler(this, 3);
                                    // Binding the prompt to this fragment ties it to the
                                    // fragment's lifecycle.
                                    this.biometricPrompt = new BiometricPrompt(this, mainExecutor, callbackHandler);
                                    BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
                                    builder.setTitle(getString(R.string.authentication_required));
                                    builder.setSubtitle(getString(R.string.confirm_your_fingerprint));
                                    // PromptInfo.Builder.build throws unless a negative button
                                    // text is set, since device-credential fallback is not enabled
                                    // here.
                                    builder.setNegativeButtonText(getString(R.string.cancel));
                                    BiometricPrompt.PromptInfo promptInfo = builder.build();
                                    BiometricManager lockSettingsHelper = BiometricManager.from(requireActivity());
                                    // 0 is BiometricManager.BIOMETRIC_SUCCESS; for any other
                                    // result no prompt is shown and the screen stays as drawn.
                                    if (lockSettingsHelper.canAuthenticate() == 0) {
                                        BiometricPrompt biometricPrompt = this.biometricPrompt;
                                        biometricPrompt.authenticate(promptInfo);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches this point; the resource name makes the exception say which
        // view is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Besides injecting as onAttach(Context) does, this overload rejects a reattach to a different
     * activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // Throws IllegalStateException if the existing wrapper was built for another activity,
        // because that wrapper is never replaced.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FingerprintEntryPoint) generatedComponent()).getClass();
        }
    }
}
