/*
 * Drives a form screen whose root view is a RelativeLayout. It checks that every required child
 * view exists, builds a BnplQuickPayBinding, sets up the toolbar, wires three text fields, an
 * image and a button to listeners, and observes customer-details and OTP LiveData from
 * BNPLQuickPayViewModel. The same class handles its own injection: attaching creates a context
 * wrapper through FragmentComponentManager and requests the component once. getContext and
 * onGetLayoutInflater hand that wrapper out, and generatedComponent lazily builds one component
 * manager under a lock. Android calls onAttach before onGetLayoutInflater and onViewCreated, so
 * the wrapper exists by the time views are inflated and bound.
 */
package com.telmefen.imuthoot.ui.bnplquickpay.search;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;


import quickpaysearch.FieldTextWatcher;
import quickpaysearch.FragmentClickListener;
import di.FragmentComponent;
import quickpaysearch.FragmentLambda;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.ActionBar;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.CustomizedEditText;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.BnplQuickPayBinding;
import bindings.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.StringMasker;
import utils.ViewUtils;

import observers.LiveDataObserver;

import listeners.NavigationClickListener;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

public final class BNPLQuickPayFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * This class assigns it only in onViewCreated, after every required child view has been found.
     */
    public BnplQuickPayBinding binding;
    public NavController navController;
    /**
     * Context wrapper made once by initComponentManager and returned by getContext;
     * onAttach(Activity) checks a new activity against the one it wraps.
     */
    public ContextWrapper componentManager;
    /**
     * Copied from FragmentGetContextFix on the first initComponentManager; getContext uses it to
     * decide whether the wrapper is still returned after the base context is gone.
     */
    public boolean contextInitialized;
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock;
    /**
     * Guards both onAttach overloads, which can both run for one attach, so the component is
     * requested once per fragment instance.
     */
    public boolean injected;
    public final ViewModelLazy viewModel;

    public BNPLQuickPayFragment() {
        // The layout id passed here is what Fragment's default onCreateView inflates.
        super(2131558569);
        this.componentLock = new Object();
        this.injected = false;
        // ViewModelLazy takes the store, factory and creation-extras producers in that order, so
        // the FragmentLambda built with 0 gives the store, 2 the factory and 1 the extras; nothing
        // is created until the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BNPLQuickPayViewModel.class), new FragmentLambda(this, 0), new FragmentLambda(this, 2), new FragmentLambda(this, 1));
    }

    public final BNPLQuickPayViewModel getViewModel() {
        // Later calls return the instance ViewModelLazy cached on the first call.
        return (BNPLQuickPayViewModel) this.viewModel.getValue();
    }

    public final void initComponentManager() {
        // Once the wrapper exists, later calls, including those from a later attach, keep it.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile so another thread never sees a half-built
        // manager, and the lock keeps it to one FragmentComponentManager per fragment.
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
        // After detach super.getContext() is null, and null is returned unless contextInitialized
        // says the earlier wrapper should still be handed out.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's usual factory is passed as the fallback that DefaultViewModelFactories
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before the component is requested; if onAttach(Activity) already
        // made it, this call does nothing.
        initComponentManager();
        if (!this.injected) {
            // The flag is set before the component call so the other overload finds it true; the
            // cast throws ClassCastException if the component is not a FragmentComponent.
            this.injected = true;
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        int missingId;
        // Every required child view must be present; the first missing one is reported by its resource name.
        findViews:
        {
            // missingId is updated before each lookup, so a break leaves it holding the id that
            // was not found.
            missingId = 2131362189;
            AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362189);
            if (button == null) break findViews;
            missingId = 2131362631;
            CustomizedEditText firstEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362631);
            if (firstEditText == null) break findViews;
            missingId = 2131362658;
            CustomizedEditText secondEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362658);
            if (secondEditText == null) break findViews;
            missingId = 2131362660;
            CustomizedEditText thirdEditText = (CustomizedEditText) ViewBindings.findChildViewById(view, 2131362660);
            if (thirdEditText == null) break findViews;
            missingId = 2131362974;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362974);
            if (imageView == null) break findViews;
            missingId = 2131363186;
            // These layouts, and the radio button, scroll view and text views below, are only
            // checked for presence and are not kept in the binding.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363186) == null) break findViews;
            missingId = 2131363218;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363218) == null) break findViews;
            missingId = 2131363304;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363304) == null) break findViews;
            missingId = 2131363323;
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363323) == null) break findViews;
            missingId = 2131363772;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
            if (progressBar == null) break findViews;
            missingId = 2131363831;
            if ((RadioButton) ViewBindings.findChildViewById(view, 2131363831) == null) break findViews;
            missingId = 2131363981;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131363981) == null) break findViews;
            // The root is the view itself, not a lookup; the cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = 2131364283;
            if ((ScrollView) ViewBindings.findChildViewById(view, 2131364283) == null) break findViews;
            missingId = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
            if (toolbarView == null) break findViews;
            // The toolbar view is bound as its own ToolbarBinding, whose toolbar and title are
            // used below.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            missingId = 2131364568;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364568) == null) break findViews;
            missingId = 2131364782;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782) == null) break findViews;
            missingId = 2131364804;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364804) == null) break findViews;
            missingId = 2131364805;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364805) == null) break findViews;
            missingId = 2131364838;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364838) == null) break findViews;
            missingId = 2131364908;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364908) == null) break findViews;
            missingId = 2131364909;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364909) == null) break findViews;

            this.binding = new BnplQuickPayBinding(button, firstEditText, secondEditText, thirdEditText, imageView, progressBar, rootLayout, toolbarBinding);
            // NavHostFragment.findNavController throws IllegalStateException if this fragment is
            // not inside a navigation host.
            this.navController = NavHostFragment.findNavController(this);
            // The cast throws ClassCastException if the host is not an AppCompatActivity; a null
            // host skips the toolbar setup.
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            if (activity != null) {
                activity.setSupportActionBar(this.binding.toolbarBinding.toolbar);
            }
            // The title text and navigation click handler are set only when the host reports a
            // support action bar.
            ActionBar supportActionBar = activity != null ? activity.getSupportActionBar() : null;
            if (supportActionBar != null) {
                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                this.binding.toolbarBinding.title.setText(getString(2132018569));
                this.binding.toolbarBinding.toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 9));
            }
            FragmentActivity hostActivity = getActivity();
            InputFilter[] filters = hostActivity != null ? StringMasker.inputFilters(15, hostActivity) : null;
            this.binding.secondEditText.setFilters(filters);
            // Each field gets its own FieldTextWatcher, told apart by the integer passed with the
            // fragment.
            this.binding.secondEditText.addTextChangedListener(new FieldTextWatcher(this, 0));
            this.binding.firstEditText.addTextChangedListener(new FieldTextWatcher(this, 1));
            this.binding.thirdEditText.addTextChangedListener(new FieldTextWatcher(this, 2));
            ViewUtils.setOnClickListener(this.binding.imageView, new FragmentClickListener(this, 0));
            ViewUtils.setOnClickListener(this.binding.button, new FragmentClickListener(this, 1));
            // Observing with getViewLifecycleOwner ties the observers to this view, so they stop
            // when it is destroyed and a recreated view adds fresh ones instead of stacking them.
            getViewModel().customerDetailsLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(24, new FragmentClickListener(this, 2)));
            getViewModel().otpLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(24, new FragmentClickListener(this, 3)));
            return;
        }
        // Reached only by a break; missingId names the first absent view, and the message carries
        // its resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A repeat attach is accepted only for the activity the existing wrapper came from; any
        // other activity makes checkState throw IllegalStateException with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone receive a context wrapped by FragmentComponentManager
        // for this fragment instead of the plain inflater context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
