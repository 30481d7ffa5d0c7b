/*
 * Runs an MPIN screen as a Hilt-managed fragment: it builds its dependency component lazily and
 * wraps its context and inflater so that injected view models and inflated views resolve through
 * that component. When the view is created, it looks up every required child view, packs them into
 * a binding, sets up the toolbar, and asks the shared SettingsViewModel to load the current lock
 * settings. The button and clear control get click listeners built around this fragment. The
 * loaded default lock picks the icon and subtitle color. onViewCreated must have run before
 * onPrimaryButtonClick, which reads the binding.
 */
package com.telmefen.imuthoot.ui.settings.applock.mpin.set;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import Oa.ComponentProvider;
import dagger.hilt.internal.Preconditions;
import A8.CreationExtrasProvider;
import A8.LazyInitializer;

import androidx.lifecycle.ViewModelLazy;

import E6.DashboardSectionBinding;

import Aa.PaymentResultCallback;
import listeners.NavigationClickListener;



import R8.OwnerProvider;

import Ta.ComponentEntryPoint;
import Ta.FragmentClickListener;
import Ta.FragmentProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.mukesh.OtpView;
import com.telmefen.imuthoot.ui.settings.SettingsViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import androidx.navigation.Navigation;
import utils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import androidx.appcompat.app.ActionBar;

public final class MpinFragment extends Fragment implements GeneratedComponentManager<Object>, ComponentProvider {
    /**
     * Null until the first initComponentContext call, which happens on attach or in getContext;
     * after that the same wrapper is kept.
     */
    public ContextWrapper componentContext;
    /**
     * Read by getContext to decide whether a detached fragment returns null or its old wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked locking in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until onViewCreated has found every required view.
     */
    public DashboardSectionBinding binding;
    /**
     * Taken from the arguments; decides whether leaving the screen finishes the activity or pops
     * the navigation back stack.
     */
    public boolean isFromHomeActivity;
    public final Object componentManagerLock = new Object();
    /**
     * Lets the injection entry run once, even though both onAttach overloads may be called for one
     * attach.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;
    public final ViewModelLazy settingsViewModel$delegate;

    public MpinFragment() {
        // Passing the layout to the superclass constructor lets Fragment inflate it without an
        // onCreateView override.
        super(2131558639);
        // NONE mode does no locking, and the owner is computed only on first use.
        Lazy viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(new FragmentProvider(this, 3), 24));
        // Neither view model is created until its getValue is first called; this one is scoped to
        // the owner from the lazy above.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MpinViewModel.class), new OwnerProvider(viewModel$delegate, 7), new CreationExtrasProvider(18, this, viewModel$delegate), new OwnerProvider(viewModel$delegate, 8));
        this.settingsViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new FragmentProvider(this, 0), new FragmentProvider(this, 2), new FragmentProvider(this, 1));
    }

    @Override
    public final void B() {}

    public final SettingsViewModel getSettingsViewModel() {
        return (SettingsViewModel) this.settingsViewModel$delegate.getValue();
    }

    public final void onPrimaryButtonClick() {
        // The button's label serves as the screen's state: it is compared with string resources to
        // choose the action, and a label that matches neither resource does nothing.
        if (Intrinsics.areEqual(((AppCompatButton) this.binding.button).getText(), getString(2132018549))) {
            // Opened from the home activity, the whole activity closes; otherwise only this
            // destination is popped from the navigation graph.
            if (this.isFromHomeActivity) {
                requireActivity().finish();
                return;
            } else {
                FragmentActivity activity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                Navigation.findNavController(activity, com.telmefen.imuthoot.R.id.nav_host_fragment).popBackStack();
                return;
            }
        }
        // Second state: this clears the entered digits, restores the title, hides the clear
        // control and switches the label back, so the next press leaves the screen.
        if (Intrinsics.areEqual(((AppCompatButton) this.binding.button).getText(), getString(2132018764))) {
            ((OtpView) this.binding.otpView).setText("");
            ((TypefacedTextView) this.binding.title).setText(2132017653);
            ViewUtils.setVisible((RelativeLayout) this.binding.clearButton, false);
            ((AppCompatButton) this.binding.button).setText(2132018549);
        }
    }

    public final void initComponentContext() {
        // Guarded so that repeated attaches and getContext calls reuse the first wrapper.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the second check stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // While detached, this returns null unless the fix is disabled; in that case it falls
        // through and returns the existing wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in the Hilt factory, so view models obtained through the
        // default factory can be built with injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The cast to the entry point is the whole injection step.
        if (!this.injected) {
            this.injected = true;
            // Injection entry point; this fragment has no injected members.
            ((ComponentEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a Hilt context wrapper, so views inflated with it see the
        // component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Holds the id of the view currently being looked up, so that the exception at the end
        // names the first missing view.
        int missingId = 2131362208;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362208);
        if (button != null) {
            missingId = 2131362382;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362382) != null) {
                missingId = 2131362846;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362846);
                if (imageView != null) {
                    missingId = 2131363717;
                    OtpView otpView = (OtpView) ViewBindings.findChildViewById(view, 2131363717);
                    if (otpView != null) {
                        missingId = 2131363932;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131363932);
                        if (relativeLayout != null) {
                            // The view passed in is itself the root layout.
                            RelativeLayout rootLayout = (RelativeLayout) view;
                            missingId = 2131364368;
                            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                            if (toolbarView != null) {
                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                missingId = 2131364647;
                                TypefacedTextView typefacedTextView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364647);
                                if (typefacedTextView != null) {
                                    missingId = 2131365055;
                                    TypefacedTextView typefacedTextView2 = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365055);
                                    if (typefacedTextView2 != null) {
                                        this.binding = new DashboardSectionBinding(button, imageView, otpView, relativeLayout, rootLayout, toolbarBinding, typefacedTextView, typefacedTextView2);
                                        // Insets are applied only while an activity is present.
                                        FragmentActivity activity = getActivity();
                                        if (activity != null) {
                                            RelativeLayout root = (RelativeLayout) this.binding.rootView;
                                            Intrinsics.checkNotNullExpressionValue(root, "rootView");
                                            ViewUtils.applyWindowInsets(activity, root);
                                        }
                                        // Arguments are optional, and a missing key gives false,
                                        // so by default the screen pops the back stack.
                                        if (getArguments() != null) {
                                            this.isFromHomeActivity = requireArguments().getBoolean("is_from_home_activity");
                                        }
                                        // These loads are requested before defaultLock is read at
                                        // the end of this method.
                                        getSettingsViewModel().loadFingerprintEnabled();
                                        getSettingsViewModel().loadMpinEnabled();
                                        getSettingsViewModel().loadPatternEnabled();
                                        getSettingsViewModel().loadDefaultLock();
                                        // The cast throws ClassCastException if the host activity
                                        // is not an AppCompatActivity.
                                        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
                                        if (appCompatActivity != null) {
                                            appCompatActivity.setSupportActionBar(((ToolbarBinding) this.binding.toolbarLayout).toolbar);
                                        }
                                        // The toolbar title, up button and navigation listener are
                                        // set only when an action bar exists.
                                        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
                                        if (supportActionBar != null) {
                                            supportActionBar.show();
                                            supportActionBar.setDisplayHomeAsUpEnabled(true);
                                            supportActionBar.setTitle(getString(2132017597));
                                            ((ToolbarBinding) this.binding.toolbarLayout).title.setText(getString(2132018763));
                                            ((ToolbarBinding) this.binding.toolbarLayout).toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 7));
                                        }
                                        // The button and the clear control each get a listener
                                        // built around this fragment, which the index separates.
                                        ViewUtils.setOnClick((AppCompatButton) this.binding.button, new FragmentClickListener(this, 0));
                                        ViewUtils.setOnClick((RelativeLayout) this.binding.clearButton, new FragmentClickListener(this, 1));
                                        // This listener is told when the OTP view has all its
                                        // digits.
                                        PaymentResultCallback completionListener = new PaymentResultCallback(this, 23);
                                        ((OtpView) this.binding.otpView).setOtpCompletionListener(completionListener);
                                        // Only the exact value "MPIN" selects the first icon and
                                        // color; any other value, null included, takes the else
                                        // branch, because areEqual accepts null.
                                        if (Intrinsics.areEqual(getSettingsViewModel().defaultLock, "MPIN")) {
                                            ((ImageView) this.binding.icon).setImageResource(2131231318);
                                            int c = ContextCompat.getColor(requireContext(), 2131099686);
                                            ((TypefacedTextView) this.binding.subtitle).setTextColor(c);
                                            return;
                                        } else {
                                            ((ImageView) this.binding.icon).setImageResource(2131231317);
                                            int c2 = ContextCompat.getColor(requireContext(), 2131100565);
                                            ((TypefacedTextView) this.binding.subtitle).setTextColor(c2);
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
        // This is reached only if some lookup returned null, and missingId then holds that view's
        // id, for example the button's id when the first lookup fails.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // On the first attach componentContext is null, so the check passes; a later attach to a
        // different activity fails it.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((ComponentEntryPoint) generatedComponent()).getClass();
        }
    }
}
