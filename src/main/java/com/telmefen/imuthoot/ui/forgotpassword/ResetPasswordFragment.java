/*
 * Shows a form with a submit button, two password inputs with an image button for each, a progress
 * bar and a toolbar, and connects it to ForgotPasswordViewModel. Hilt's FragmentComponentManager
 * provides the wrapped context, inflater and view model factory, and the injected flag makes the
 * component lookup in onAttach run once. onViewCreated binds every required view or throws,
 * installs the toolbar as the action bar, attaches three click handlers, observes
 * passwordResetEvents while the view lives and schedules a task on the main thread half a second
 * later.
 */
package com.telmefen.imuthoot.ui.forgotpassword;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import sectionbindings.DashboardSectionBinding;



import tasks.DelayedTask;

import observers.LiveDataObserver;
import forgotpasswordactions.ResetPasswordCallback;
import forgotpasswordactions.ResetPasswordFragmentInjector;
import customerlistsupport.FragmentProducer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;

import navigation.NavigationClickListener;

import toolbar.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ResetPasswordFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built lazily by initContextWrapper; getContext returns it while attached.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix; if true, getContext still returns the wrapper after detach.
     */
    public boolean keepContextWhenDetached;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public DashboardSectionBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first; the other then skips the component lookup.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel$delegate;

    public ResetPasswordFragment() {
        // Fragment inflates this layout itself, and onViewCreated receives its root.
        super(2131558670);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ForgotPasswordViewModel.class);
        FragmentProducer storeProducer = new FragmentProducer(this, 0);
        FragmentProducer extrasProducer = new FragmentProducer(this, 1);
        FragmentProducer factoryProducer = new FragmentProducer(this, 2);
        // ViewModelLazy's argument order is store, factory, extras, so producer 0 gives the store,
        // 2 the factory and 1 the extras.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Each call goes through the lazy delegate, which creates the view model the first time and
     * returns the cached one afterwards.
     */
    public final ForgotPasswordViewModel getViewModel() {
        return (ForgotPasswordViewModel) viewModel$delegate.getValue();
    }

    public final void initContextWrapper() {
        // Only the first call does work, so later calls cannot replace the wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            keepContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps the common path lock-free and still builds only one manager
        // when two threads race.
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
        // Returns null after detach unless keepContextWhenDetached was set, matching plain
        // Fragment behaviour.
        if (super.getContext() == null && !keepContextWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds the view models bound to it and hands any other class to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            // Nothing to inject; the cast only checks the component type.
            ((ResetPasswordFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the Hilt wrapper gives inflated views the fragment's component
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Id of the view being looked up, reported if it is missing.
        int missingId = 2131362187;
        // missingId holds the id about to be looked up, so when a lookup returns null control
        // drops to the throw naming that id; a missing second image, for example, reports
        // 2131362850.
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362187);
        if (button != null) {
            missingId = 2131362627;
            CustomizedEditText text = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362627);
            if (text != null) {
                missingId = 2131362670;
                CustomizedEditText text1 = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362670);
                if (text1 != null) {
                    missingId = 2131362849;
                    ImageView view1 = (ImageView) ViewBindings.findChildViewById(view, 2131362849);
                    if (view1 != null) {
                        missingId = 2131362850;
                        ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, 2131362850);
                        if (view2 != null) {
                            missingId = 2131363772;
                            ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
                            if (bar != null) {
                                // The root must be a LinearLayout; any other root type throws
                                // ClassCastException here.
                                LinearLayout layout = (LinearLayout) view;
                                missingId = 2131364368;
                                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                                if (toolbarView != null) {
                                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                    this.binding = new DashboardSectionBinding(button, text, text1, view1, view2, bar, layout, toolbarBinding);
                                    // getActivity is null when the fragment is not attached, and a
                                    // host that is not an AppCompatActivity fails this cast.
                                    AppCompatActivity activity = (AppCompatActivity) this.getActivity();
                                    if (activity != null) {
                                        activity.setSupportActionBar(binding.toolbarBinding.toolbar);
                                    }
                                    ActionBar supportActionBar;
                                    if (activity != null) {
                                        supportActionBar = activity.getSupportActionBar();
                                    } else {
                                        supportActionBar = null;
                                    }
                                    // Without an action bar the title and the navigation listener
                                    // are never set.
                                    if (supportActionBar != null) {
                                        ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                        binding.toolbarBinding.title.setText(this.getString(2132018650));
                                        binding.toolbarBinding.toolbar
                                                .setNavigationOnClickListener(new NavigationClickListener(activity, 24));
                                    }
                                    ViewUtils.setDebouncedClickListener(binding.submitButton, new ResetPasswordCallback(this, 1));
                                    // The two image buttons and the submit button each get their
                                    // own ResetPasswordCallback, told apart by the second
                                    // argument.
                                    ViewUtils.setDebouncedClickListener(binding.passwordToggle, new ResetPasswordCallback(this, 2));
                                    ViewUtils.setDebouncedClickListener(binding.confirmPasswordToggle, new ResetPasswordCallback(this, 3));
                                    LiveData passwordResetEvents = this.getViewModel().passwordResetEvents;
                                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                                    ResetPasswordCallback resetCallback = new ResetPasswordCallback(this, 0);
                                    // Bound to the view's lifecycle, so the observer is removed
                                    // when the view is destroyed and not duplicated when it is
                                    // recreated.
                                    passwordResetEvents.observe(viewLifecycleOwner, new LiveDataObserver(resetCallback, 0));
                                    binding.confirmPasswordInput.requestFocus();
                                    // The Handler on the main looper runs the task on the UI
                                    // thread about 500 ms after this point; it is not tied to the
                                    // view lifecycle.
                                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(this, 4), 500L);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails with IllegalStateException if the wrapper already belongs to a different activity,
        // which happens when the same instance is attached to a new host.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((ResetPasswordFragmentInjector) generatedComponent()).getClass();
        }
    }
}
