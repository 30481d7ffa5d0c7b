/*
 * Shows a success screen whose title, description, optional button text and scratch-card details
 * come from the fragment's argument bundle, with a Lottie animation and a toolbar whose back
 * button is wired up. Hilt plumbing runs first: onAttach builds a wrapped component context and
 * creates the fragment component once, and onGetLayoutInflater hands that wrapped context to
 * inflated views. Only after the view exists does onViewCreated bind child views, fill them from
 * the arguments and observe the view model's status LiveData. The TransactionSummaryViewModel is
 * resolved lazily and shared by the status observer, scratch-card submission and the logged-in
 * check behind the back-press dialog.
 */
package com.telmefen.imuthoot.ui;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;

import Ja.SuccessCallbacks;



import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.FragmentSuccessBinding;
import e8.ToolbarBinding;

import eb.FragmentDialogListener;

import dialogs.DialogDismissListener;
import listeners.BackClickListener;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import androidx.appcompat.app.ActionBar;

import suppliers.ViewModelFactorySupplier;

import factories.ViewModelFactoryLambda;

import l8.AnimationListener;
import di.FragmentComponent;
import l8.OwnerProvider;
import callbacks.ScratchCardCoroutine;
import l8.SuccessFragmentLambda;

import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import bindings.StatusHeaderBinding;

public final class SuccessFragment extends Fragment implements SuccessCallbacks, GeneratedComponentManager<Object> {

    // Hilt component plumbing
    public ContextWrapper componentContext;
    /**
     * When true, getContext still builds and returns the wrapper even if the base fragment has no
     * context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so a thread that sees a non-null manager in generatedComponent also sees it fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentSuccessBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Guards the one-time component creation shared by both onAttach overloads.
     */
    public boolean injected = false;
    /**
     * Overwritten in onViewCreated from the arguments, which yields null when the key or the whole
     * bundle is absent.
     */
    public String scratchCardId = "";
    public String scratchCardValue = "";

    public final ViewModelLazy viewModel$delegate;

    public SuccessFragment() {
        super(R.layout.fragment_success);
        // The owner is resolved with LazyThreadSafetyMode.NONE, which skips synchronization, so
        // first access must happen on a single thread.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(new OwnerProvider(this, 0), 1));
        // The ViewModelLazy creates nothing until getViewModel first reads it.
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TransactionSummaryViewModel.class), new ViewModelFactorySupplier(owner$delegate, 5), new ViewModelFactoryLambda(9, this, owner$delegate), new ViewModelFactorySupplier(owner$delegate, 6));
    }

    /**
     * Built once per fragment instance and attached to the animation in each onViewCreated.
     */
    public final AnimationListener animationListener = new AnimationListener(new SuccessFragmentLambda(this, 0));

    public final void initializeComponentContext() {
        // Runs once per instance; later calls reuse the wrapper and the flag read the first time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized check avoids taking the lock after the
        // manager exists, and the inner check stops two threads from each creating one.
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
        // Reports no context while detached, unless the flag read at attach time says to keep the
        // wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the fragment's component
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Passes on first attach, when no wrapper exists yet; a later attach to a different
        // activity fails here, because the cached wrapper still points at the old one.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Creates the fragment's component
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedBundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedBundle);
        // Inflating through the cloned inflater gives the layout's views the component-aware
        // context instead of the plain activity one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(@NonNull View view, Bundle savedBundle) {
        super.onViewCreated(view, savedBundle);
        // missingId is reassigned before each lookup, so when any lookup returns null the
        // exception at the end names the view that was actually missing, not the first one tried.
        int missingId = 2131362179;
        AppCompatButton buttonView = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362179);
        if (buttonView != null) {
            missingId = 2131364278;
            View animationLayout = ViewBindings.findChildViewById(view, 2131364278);
            if (animationLayout != null) {
                StatusHeaderBinding animationBinding = StatusHeaderBinding.bind(animationLayout);
                missingId = 2131364368;
                View toolbarLayout = ViewBindings.findChildViewById(view, 2131364368);
                if (toolbarLayout != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarLayout);
                    missingId = 2131364588;
                    TypefacedTextView descriptionView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588);
                    if (descriptionView != null) {
                        missingId = 2131365101;
                        TypefacedTextView titleView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101);
                        if (titleView != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new FragmentSuccessBinding(buttonView, animationBinding, toolbarBinding, descriptionView, titleView);
                            // Each value is null when the fragment has no arguments or the key is
                            // absent.
                            String title = getArguments() != null ? getArguments().getString("title") : null;
                            String description = getArguments() != null ? getArguments().getString("description") : null;
                            String buttonText = getArguments() != null ? getArguments().getString("button_text") : null;
                            scratchCardId = getArguments() != null ? getArguments().getString("scratch_cardid") : null;
                            scratchCardValue = getArguments() != null ? getArguments().getString("scratch_cardvalue") : null;

                            binding.title.setText(title);
                            binding.description.setText(description);
                            // A null or empty label such as "" hides the button, so no click
                            // listener is installed.
                            if (buttonText != null && !buttonText.isEmpty()) {
                                binding.button.setText(buttonText);
                                ViewUtils.setClickListener(binding.button, new SuccessFragmentLambda(this, 1));
                                ViewUtils.setVisible(binding.button, true);
                            } else {
                                ViewUtils.setVisible(binding.button, false);
                            }
                            // The listener is registered on the same Lottie view that has just
                            // been started.
                            binding.animationView.animation.playAnimation();
                            LottieAnimationView animationView = binding.animationView.animation;
                            animationView.addAnimatorListener(animationListener);

                            AppCompatActivity activity = (AppCompatActivity) getActivity();
                            if (activity != null) {
                                // The toolbar has to be installed as the support action bar before
                                // getSupportActionBar can return an ActionBar for it.
                                activity.setSupportActionBar(binding.toolbar.toolbar);
                            }
                            ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
                            if (actionBar != null) {
                                // Blanking the ActionBar title leaves the toolbar's own title view
                                // to show the payment status text.
                                actionBar.setTitle("");
                                binding.toolbar.titleView.setText(getString(R.string.payment_status));
                                ViewUtils.setVisible(binding.toolbar.backButton, true);
                                ViewUtils.setClickListener(binding.toolbar.backButton, new BackClickListener(activity, 13));
                            }
                            // Observing with the view lifecycle owner removes the observer when
                            // the view is destroyed, so a recreated view does not stack observers.
                            getViewModel().statusLiveData.observe(
                                    getViewLifecycleOwner(),
                                    new LiveDataObserver(new SuccessFragmentLambda(this, 2), 15)
                            );
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public final TransactionSummaryViewModel getViewModel() {
        // The first call creates the view model or fetches an existing one, and every later call
        // returns the same instance.
        return (TransactionSummaryViewModel) viewModel$delegate.getValue();
    }

    @Override
    public final void onScratchCardSubmit(@NonNull String scratchCardId, String scratchCardValue) {
        TransactionSummaryViewModel model = getViewModel();
        // Launching in the viewModelScope ties the coroutine to the view model, so it is cancelled
        // when the view model is cleared, not when this fragment's view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScratchCardCoroutine(model, scratchCardId, null));
    }


    @Override
    public final void onBackPressed(boolean isEnabled) {
       // The isEnabled argument is ignored, and each back press goes straight to the confirmation
       // check.
       showConfirmDialog();
    }
    public final void showConfirmDialog(){
        // A logged-in user gets no dialog from this method, and a fragment not attached to an
        // activity shows nothing either.
        if(!getViewModel().userRepository.isLoggedIn()){
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String getStarted = getString(R.string.are_you_sure_want_to_go_get_started);
                String getStarted_message = getString(R.string.are_you_sure_want_to_go_get_started_message);
                // The dialog is built with true and two actions: yes goes to a
                // FragmentDialogListener bound to this fragment, cancel to a
                // DialogDismissListener.
                ViewUtils.showDialog(activity, getStarted, getStarted_message,
                        true, R.string.yes, new FragmentDialogListener(this, 5),
                        R.string.cancel, new DialogDismissListener(18));
            }
        }
    }
}
