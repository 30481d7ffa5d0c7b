/*
 * Shows the insurance list and hooks the fragment into Hilt. It wraps its context in a component
 * context, creates the fragment component lazily and routes the default view model factory through
 * Hilt. After the view is created, it binds the layout's views by hand, sets up the toolbar and
 * list, and starts the load as a coroutine in the view model's scope. It then observes the view
 * model's loading and result LiveData with the view's lifecycle. The retry button, the navigation
 * icon and vendor selection lead back to the view model, which keeps the chosen vendor's name.
 */
package com.telmefen.imuthoot.ui.insurance;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import insurance.InsuranceCallback;
import insurance.InsuranceInjector;
import insurance.InsuranceLoadAction;
import insurance.InsuranceProducer;
import insurance.InsuranceVendorAction;
import insurance.NavigationClickListener;

import kotlinx.coroutines.BuildersKt;



import observers.LiveDataObserver;

import viewbinding.PaymentGatewayBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import databinding.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import utils.ViewUtils;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class InsuranceFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context that getContext hands out; initializeComponentContext
     * creates it once and keeps it from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Read together with the wrapper. When true, getContext skips the null check on the base
     * context and returns the wrapper.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so that the unsynchronized first check in generatedComponent sees a fully built
     * manager; it is written only while holding componentManagerLock.
     */
    public volatile FragmentComponentManager componentManager;
    public PaymentGatewayBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads set this, so the component cast runs once, whichever overload is
     * called first.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModel;

    /**
     * Handing the layout to the Fragment constructor lets the base class inflate it, so
     * onViewCreated receives that view.
     */
    public InsuranceFragment() {
        super(R.layout.payment_gateway_layout);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(InsuranceViewModel.class);
        InsuranceProducer storeProducer = new InsuranceProducer(this, 0);
        InsuranceProducer extrasProducer = new InsuranceProducer(this, 1);
        InsuranceProducer factoryProducer = new InsuranceProducer(this, 2);
        // The producers go in as store, factory and extras, so index 0 supplies the store, 2 the
        // factory and 1 the extras.
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Hides the no-internet layout, then launches the load action in the view model's scope, which
     * ties the coroutine to the view model rather than to this view.
     */
    public final void loadInsurance() {
        ViewUtils.setVisible(binding.noInternetLayout, false);
        InsuranceViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsuranceLoadAction(model, null));
    }

    public final InsuranceViewModel getViewModel() {
        return (InsuranceViewModel) viewModel.getValue();
    }

    /**
     * Only the first call creates the wrapper. onAttach(Activity) relies on that kept wrapper to
     * detect an attach to a different activity.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The vendor name is written before the launch, so it is already on the view model when the
     * action starts. The action takes productTypeCode before cvId, the reverse of this method's
     * order.
     */
    public final void selectVendor(int cvId, int productTypeCode, String vendorName) {
        getViewModel().vendorName = vendorName;
        InsuranceViewModel model = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsuranceVendorAction(model, productTypeCode, cvId, null));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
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
        // Before attach or after detach the base context is null, and unless the fix is disabled
        // this returns null as a plain Fragment would.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the base factory; a plain default factory could not supply
        // the view model's UserRepository constructor argument.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // The wrapper is built after super.onAttach, so super.getContext() already returns the
        // host.
        super.onAttach(context);
        initializeComponentContext();
        // Only the first attach gets past this flag; the cast then confirms the fragment component
        // is an InsuranceInjector.
        if (!injected) {
            injected = true;
            // Hilt injection hook
            ((InsuranceInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a Hilt context wrapper, so views inflated for this fragment
        // see the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up one at a time, and missingId always holds the id being looked up.
        // When a lookup returns null, the exception after the nested ifs names the first absent
        // view.
        int missingId = 2131362843;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362843);
        if (imageView != null) {
            missingId = 2131363772;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131363772);
            if (progressBar != null) {
                missingId = 2131363872;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363872);
                if (recyclerView != null) {
                    missingId = 2131364004;
                    RelativeLayout noInternetLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364004);
                    if (noInternetLayout != null) {
                        // The root needs no lookup: the view passed in is the layout's root and is
                        // cast directly.
                        RelativeLayout rootLayout = (RelativeLayout) view;
                        missingId = 2131364368;
                        View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                        if (toolbarView != null) {
                            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                            missingId = 2131364888;
                            // This view is only checked for presence; it is not kept in the
                            // binding.
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) != null) {
                                missingId = 2131364991;
                                TypefacedTextView retryButton = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364991);
                                if (retryButton != null) {
                                    binding = new PaymentGatewayBinding(imageView, progressBar, recyclerView,
                                            noInternetLayout, rootLayout, toolbarBinding, retryButton, 5);
                                    ViewUtils.setVisible(imageView, false);

                                    AppCompatActivity activity = (AppCompatActivity) getActivity();

                                    // getActivity() is null when the fragment is not attached, and
                                    // each toolbar step below checks for that.
                                    if (activity != null) {
                                        activity.setSupportActionBar(((ToolbarBinding) binding.toolbar).toolbar);
                                    }
                                    ActionBar supportActionBar;
                                    if (activity != null) {
                                        supportActionBar = activity.getSupportActionBar();
                                    } else {
                                        supportActionBar = null;
                                    }
                                    if (supportActionBar != null) {
                                        // The title, navigation listener and icon are set only
                                        // when the activity has a support action bar, which after
                                        // setSupportActionBar is the bound toolbar.
                                        ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                        ((ToolbarBinding) binding.toolbar).toolbarTitle
                                                .setText(getString(R.string.insurance));
                                        ((ToolbarBinding) binding.toolbar).toolbar
                                                .setNavigationOnClickListener(new NavigationClickListener(activity, 0));
                                        ViewUtils.setVisible(((ToolbarBinding) binding.toolbar).toolbarIcon, false);
                                    }

                                    // getContext here returns the Hilt wrapper from the override
                                    // above.
                                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                                    binding.recyclerView.setLayoutManager(manager);
                                    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                                    binding.recyclerView.setItemAnimator(itemAnimator);
                                    // The load starts before the observers are registered.
                                    // LiveData delivers its latest value once an observer becomes
                                    // active, so a value posted in between is not lost.
                                    loadInsurance();

                                    LiveData loadingState = getViewModel().loadingState;
                                    // Observers are tied to the view's lifecycle, so they are
                                    // removed when the view is destroyed and re-added on the next
                                    // onViewCreated without piling up duplicates.
                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                    InsuranceCallback loadingCallback = new InsuranceCallback(this, 1);
                                    loadingState.observe(viewLifecycleOwner, new LiveDataObserver(7, loadingCallback));

                                    LiveData resultState = getViewModel().resultState;
                                    LifecycleOwner resultLifecycleOwner = getViewLifecycleOwner();
                                    InsuranceCallback resultCallback = new InsuranceCallback(this, 0);
                                    resultState.observe(resultLifecycleOwner, new LiveDataObserver(7, resultCallback));

                                    ViewUtils.setOnClick(binding.btnRetry, new InsuranceCallback(this, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A kept wrapper must belong to this same activity. Attaching to another activity while
        // one exists makes checkState throw an IllegalStateException with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Hilt injection hook
            ((InsuranceInjector) generatedComponent()).getClass();
        }
    }
}
