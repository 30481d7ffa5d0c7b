/*
 * Binds its layout by hand and fills the loan number, loan amount, repayment amount and disclaimer
 * from the fragment arguments. It then logs a load event and wires a button that carries the
 * loan_advance_id argument. On attach, it wraps the context for Hilt and injects a Loader and an
 * AmountFormatter. The view model is created only when onViewCreated first reads it. The repayment
 * amount passes through ServiceRequestFormViewModel, whose amountLiveData is observed for the
 * view's lifetime, and indexed callbacks are handed to ServiceRequestFlow.onCallback.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;



import functions.IndexedFunction;

import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.ToolbarBinding;

import callbacks.FragmentCallback;

import di.ApplicationComponentHolder;

import entrypoints.FormFragmentEntryPoint;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import listeners.ConsumerAdapter;

import navigation.NavigationClickListener;

import kotlin.LazyKt;
import utils.ViewUtils;

import suppliers.ViewModelFactorySupplier;

import loading.Loader;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import bindings.PaymentGatewayBinding;

public final class ServiceRequestFormFragment extends Fragment implements GeneratedComponentManager<Object>, callbacks.IndexedCallbackTarget {
    /**
     * Built once from the host context; stays null until initializeComponentContext first runs.
     */
    public ContextWrapper componentContext;
    /**
     * Sampled together with componentContext. While it is false, getContext returns null whenever
     * the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a fully built manager that
     * another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Filled by inject through ScreenHelpers.provideLoader using this fragment's component.
     */
    public Loader mEventTracker;
    public AmountFormatter formatter;
    /**
     * Set in onViewCreated. Every later access checks it and throws Kotlin's
     * UninitializedPropertyAccessException if it is read before then.
     */
    public PaymentGatewayBinding mFragmentBinding;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call inject, so this flag makes the fields get set once.
     */
    public boolean injected = false;
    /**
     * Resolves ServiceRequestFormViewModel on the first getValue, not at construction.
     */
    public final ViewModelLazy viewModel$delegate;

    public ServiceRequestFormFragment() {
        super(2131558680);
        IndexedFunction ownerProducer = new IndexedFunction(this, 25);
        // The owner is resolved lazily with LazyThreadSafetyMode.NONE, so it has no locking and
        // should be read from one thread only.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedFunction(ownerProducer, 26));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ServiceRequestFormViewModel.class);
        ViewModelFactorySupplier storeProducer = new ViewModelFactorySupplier(owner, 1);
        ViewModelFactorySupplier extrasProducer = new ViewModelFactorySupplier(owner, 2);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(7, this, owner);
        // The store, extras and factory producers all read the same owner, so the store that keeps
        // the model and the factory that builds it agree.
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public final ServiceRequestFormViewModel getViewModel() {
        // The first call creates or fetches the model from the owner's store; later calls return
        // the instance the delegate has cached.
        return (ServiceRequestFormViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Runs its body once. After componentContext is set, later calls do nothing, so the disable
     * flag is read only on that first pass.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The double cast throws ClassCastException if the component does not implement both
            // FormFragmentEntryPoint and ApplicationComponentHolder.
            mEventTracker = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FormFragmentEntryPoint) generatedComponent());
            formatter = new AmountFormatter();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The outer check skips the lock after the first build, and the
        // inner check stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            Object lock = this.componentManagerLock;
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
        // Before attach, super.getContext() is null. Unless the disable flag is set, callers then
        // get null instead of a wrapper built around a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so view models obtained here can
        // receive constructor arguments such as UserRepository.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads end with these two calls. The null check and the injected flag
        // keep a second call from rebuilding the wrapper or injecting again.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper context, so views inflated for this fragment get a
        // context tied to the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // missingId is set to each ID just before it is looked up, so when a lookup returns null
        // the exception at the end names that view.
        int missingId = 2131362209;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362209);
        if (button != null) {
            missingId = 2131362315;
            // Some views, like this one, are only checked for presence and are not kept in the
            // binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362315) != null) {
                missingId = 2131362963;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131362963) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    missingId = 2131364368;
                    View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        missingId = 2131364760;
                        TypefacedTextView loanAmountView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364760);
                        if (loanAmountView != null) {
                            missingId = 2131364762;
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364762) != null) {
                                missingId = 2131364782;
                                TypefacedTextView loanNumberView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364782);
                                if (loanNumberView != null) {
                                    missingId = 2131364783;
                                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364783) != null) {
                                        missingId = 2131365003;
                                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365003) != null) {
                                            missingId = 2131365004;
                                            TypefacedTextView repaymentAmountView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365004);
                                            if (repaymentAmountView != null) {
                                                missingId = 2131365051;
                                                TypefacedTextView disclaimerView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365051);
                                                if (disclaimerView != null) {
                                                    // The binding keeps the button, the root, the
                                                    // toolbar and four text views. Each later use
                                                    // re-reads the field and null-checks it.
                                                    this.mFragmentBinding = new PaymentGatewayBinding(button, root, toolbarBinding, loanAmountView, loanNumberView, repaymentAmountView, disclaimerView, 8);
                                                    // getActivity() is null when the fragment is
                                                    // detached. A host that is not an AppCompatActivity
                                                    // makes this cast throw ClassCastException.
                                                    AppCompatActivity activity = (AppCompatActivity) getActivity();
                                                    if (activity != null) {
                                                        PaymentGatewayBinding paymentGatewayBinding = this.mFragmentBinding;
                                                        if (paymentGatewayBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        activity.setSupportActionBar(((ToolbarBinding) paymentGatewayBinding.toolbar).toolbar);
                                                    }
                                                    ActionBar supportActionBar;
                                                    if (activity != null) {
                                                        supportActionBar = activity.getSupportActionBar();
                                                    } else {
                                                        supportActionBar = null;
                                                    }
                                                    // The up-button setup, title and navigation listener
                                                    // are applied only when the activity reports an
                                                    // action bar after setSupportActionBar.
                                                    if (supportActionBar != null) {
                                                        ScreenHelpers.setupActionBar(supportActionBar, true, "");
                                                        PaymentGatewayBinding paymentGatewayBinding2 = this.mFragmentBinding;
                                                        if (paymentGatewayBinding2 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ToolbarBinding) paymentGatewayBinding2.toolbar).title.setText(getString(2132018745));
                                                        PaymentGatewayBinding paymentGatewayBinding3 = this.mFragmentBinding;
                                                        if (paymentGatewayBinding3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        ((ToolbarBinding) paymentGatewayBinding3.toolbar).toolbar.setNavigationOnClickListener(new NavigationClickListener(activity, 2));
                                                    }
                                                    Bundle arguments = getArguments();
                                                    // Without an arguments bundle every value read here
                                                    // is null, and getString also returns null for a
                                                    // missing key.
                                                    String string = arguments != null ? arguments.getString("loan_number") : null;
                                                    Bundle arguments2 = getArguments();
                                                    String string2 = arguments2 != null ? arguments2.getString("loan_amount") : null;
                                                    ServiceRequestFormViewModel viewModel = getViewModel();
                                                    Bundle arguments3 = getArguments();
                                                    // Stored on the view model, replacing its initial
                                                    // "0", so the repayment text below is read back from
                                                    // there.
                                                    viewModel.repaymentAmount = arguments3 != null ? arguments3.getString("repayment_amount") : null;
                                                    Bundle arguments4 = getArguments();
                                                    String string3 = arguments4 != null ? arguments4.getString("disclaimer") : null;
                                                    PaymentGatewayBinding paymentGatewayBinding4 = this.mFragmentBinding;
                                                    if (paymentGatewayBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((TypefacedTextView) paymentGatewayBinding4.loanNumberText).setText(string);
                                                    PaymentGatewayBinding paymentGatewayBinding5 = this.mFragmentBinding;
                                                    if (paymentGatewayBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    AmountFormatter amountFormatter = this.formatter;
                                                    if (amountFormatter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                        throw null;
                                                    }
                                                    ((TypefacedTextView) paymentGatewayBinding5.loanAmountText).setText(AmountFormatter.formatAmount(string2));
                                                    PaymentGatewayBinding paymentGatewayBinding6 = this.mFragmentBinding;
                                                    if (paymentGatewayBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    AmountFormatter amountFormatter2 = this.formatter;
                                                    if (amountFormatter2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                                        throw null;
                                                    }
                                                    ((TypefacedTextView) paymentGatewayBinding6.repaymentAmountText).setText(AmountFormatter.formatAmount(getViewModel().repaymentAmount));
                                                    PaymentGatewayBinding paymentGatewayBinding7 = this.mFragmentBinding;
                                                    if (paymentGatewayBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((TypefacedTextView) paymentGatewayBinding7.disclaimerText).setText(string3);
                                                    FragmentActivity fragmentActivityRequireActivity = requireActivity();
                                                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                                                    // Tags the analytics event with the current user's
                                                    // UUID, taken from the view model's repository.
                                                    ViewUtils.logEvent(fragmentActivityRequireActivity, "service_request_form_loaded", getViewModel().userRepository.getCurrentUser().getUuid(), null, 12);
                                                    Bundle arguments5 = getArguments();
                                                    // Bundle.getLong returns 0 for a missing key, so
                                                    // lValueOf is null only when there is no bundle at
                                                    // all. For example, a bundle lacking loan_advance_id
                                                    // yields 0.
                                                    Long lValueOf = arguments5 != null ? Long.valueOf(arguments5.getLong("loan_advance_id")) : null;
                                                    PaymentGatewayBinding paymentGatewayBinding8 = this.mFragmentBinding;
                                                    if (paymentGatewayBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The click handler captures this fragment and the
                                                    // ID exactly as read here.
                                                    ViewUtils.setOnClick((AppCompatButton) paymentGatewayBinding8.button, new ConsumerAdapter(18, this, lValueOf));
                                                    // Observing with the view lifecycle owner removes
                                                    // the observer when the view is destroyed, so a
                                                    // recreated view registers a fresh one and none pile
                                                    // up.
                                                    getViewModel().amountLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new FragmentCallback(this, 3), 14));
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
            }
        }
        // Reached only when a lookup failed. getResourceName turns the ID into its resource name
        // for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // If a wrapper already exists, it must belong to this same activity. Otherwise checkState
        // throws IllegalStateException with the message below.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onIndexedCallback(int kind, Object value) {
        // Forwards the kind and value, together with this fragment, to
        // ServiceRequestFlow.onCallback.
        myloans.ServiceRequestFlow.onCallback(this, kind, value);
    }
}
