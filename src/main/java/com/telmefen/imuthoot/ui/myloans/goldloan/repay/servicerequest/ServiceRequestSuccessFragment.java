/*
 * Shows the outcome of a service request. It binds its layout by hand and puts the
 * service_request_number argument after a string-resource label. It also sets a header icon, hides
 * the header animation, logs an event tagged with the user's UUID, and wires a button that
 * receives the request id and number. The Hilt context and component handling match the form
 * fragment, but nothing is injected. The only view-model use is reading the user repository from a
 * ServiceRequestFormViewModel obtained through this fragment's own lazy delegate.
 */
package com.telmefen.imuthoot.ui.myloans.goldloan.repay.servicerequest;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import clicklisteners.ArgumentsClickListener;

import androidx.lifecycle.ViewModelLazy;



import functions.IndexedFunction;

import listeners.BackClickListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import bindings.ToolbarBinding;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import suppliers.ViewModelFactorySupplier;

import factories.ViewModelFactoryLambda;

import entrypoints.LoanActivityBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import sectionbindings.IncludedSectionBinding;
import bindings.StatusHeaderBinding;

public final class ServiceRequestSuccessFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context; stays null until initializeComponentContext first runs.
     */
    public ContextWrapper componentContext;
    /**
     * While it is false, getContext returns null whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked check in generatedComponent sees a manager that another thread
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set in onViewCreated. Each read checks for null and throws Kotlin's
     * UninitializedPropertyAccessException if it is still unset.
     */
    public IncludedSectionBinding binding;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads share this flag, so the component check runs once.
     */
    public boolean injected = false;
    public final ViewModelLazy viewModelDelegate;

    public ServiceRequestSuccessFragment() {
        super(2131558682);
        IndexedFunction kVar = new IndexedFunction(this, 27);
        // The owner resolves lazily with LazyThreadSafetyMode.NONE, with no locking, so it should
        // be read from one thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new IndexedFunction(kVar, 28));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ServiceRequestFormViewModel.class);
        ViewModelFactorySupplier storeProducer = new ViewModelFactorySupplier(owner, 3);
        ViewModelFactorySupplier extrasProducer = new ViewModelFactorySupplier(owner, 4);
        ViewModelFactoryLambda factoryProducer = new ViewModelFactoryLambda(8, this, owner);
        // All three producers read the same owner. The view model is created or fetched only on
        // the first getValue.
        this.viewModelDelegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    /**
     * Does its work once. After componentContext is set, later calls return at once and the
     * disable flag is not read again.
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
        // Double-checked locking: the outer check avoids the lock after the first build, and the
        // inner check stops a second manager from being made.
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
        // With no base context, and the disable flag unset, callers get null rather than a wrapper
        // around a missing context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view-model creation through Hilt's fragment factory, so models can receive
        // injected constructor arguments.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // No fields to inject; only the component is checked.
            ((LoanActivityBinding) generatedComponent()).getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper context, so inflated views get a context tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // missingId holds the button ID and then the header ID. Later misses set it in the else
        // branches at the bottom, so the message always names the view that was absent.
        int missingId = 2131362222;
        AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, 2131362222);
        if (button != null) {
            missingId = 2131364278;
            View headerView = ViewBindings.findChildViewById(view, 2131364278);
            if (headerView != null) {
                // The header sub-binding exposes the icon and animation views used below.
                StatusHeaderBinding header = StatusHeaderBinding.bind(headerView);
                View toolbarView = ViewBindings.findChildViewById(view, 2131364368);
                if (toolbarView != null) {
                    ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                    // This view and the one checked after the request number are only tested for
                    // presence.
                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364588) != null) {
                        TypefacedTextView requestNumberView = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131365052);
                        if (requestNumberView != null) {
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131365101) != null) {
                                LinearLayout root = (LinearLayout) view;
                                // The binding keeps the button, header, toolbar and request number
                                // view. Each later use re-reads the field and null-checks it.
                                this.binding = new IncludedSectionBinding(button, header, toolbarBinding, requestNumberView);
                                // Null when detached. A host that is not an AppCompatActivity
                                // makes the cast throw ClassCastException.
                                AppCompatActivity activity = (AppCompatActivity) getActivity();
                                if (activity != null) {
                                    IncludedSectionBinding includedSectionBinding = this.binding;
                                    if (includedSectionBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    activity.setSupportActionBar(((ToolbarBinding) includedSectionBinding.toolbar).toolbar);
                                }
                                if (activity != null) {
                                    ActionBar supportActionBar = activity.getSupportActionBar();
                                    if (supportActionBar != null) {
                                        // The action bar's own title is blanked, so only the
                                        // toolbar's title view shows text, set from a string
                                        // resource.
                                        supportActionBar.setTitle("");
                                        IncludedSectionBinding includedSectionBinding2 = this.binding;
                                        if (includedSectionBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        (((ToolbarBinding) includedSectionBinding2.toolbar).title).setText(getString(2132018745));
                                        IncludedSectionBinding includedSectionBinding3 = this.binding;
                                        if (includedSectionBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The toolbar's back button is made visible and given a
                                        // listener only when an action bar exists.
                                        ViewUtils.setVisible(((ToolbarBinding) includedSectionBinding3.toolbar).backButton, true);
                                        IncludedSectionBinding includedSectionBinding4 = this.binding;
                                        if (includedSectionBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ViewUtils.setOnClick(((ToolbarBinding) includedSectionBinding4.toolbar).backButton, new BackClickListener(activity, 9));
                                    }
                                }
                                Bundle arguments = getArguments();
                                String string = arguments != null ? arguments.getString("service_request_number") : null;
                                IncludedSectionBinding includedSectionBinding5 = this.binding;
                                if (includedSectionBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((TypefacedTextView) includedSectionBinding5.requestNumberText).setText(getString(2132018809) + " : " + string);
                                IncludedSectionBinding includedSectionBinding6 = this.binding;
                                if (includedSectionBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                (((StatusHeaderBinding) includedSectionBinding6.header).icon).setImageResource(2131232123);
                                IncludedSectionBinding includedSectionBinding7 = this.binding;
                                if (includedSectionBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ViewUtils.setVisible(((StatusHeaderBinding) includedSectionBinding7.header).animation, false);
                                FragmentActivity fragmentActivityRequireActivity = requireActivity();
                                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                                // The first getValue creates or fetches the view model. Only its
                                // repository is used here, to tag the event with the user's UUID.
                                ViewUtils.logEvent(fragmentActivityRequireActivity, "service_request_generated", ((ServiceRequestFormViewModel) this.viewModelDelegate.getValue()).userRepository.getCurrentUser().getUuid(), null, 12);
                                Bundle arguments2 = getArguments();
                                // Both values are read again from the arguments. Each is null when
                                // there is no bundle or no such key.
                                String string2 = arguments2 != null ? arguments2.getString("service_request_id") : null;
                                Bundle arguments3 = getArguments();
                                String string3 = arguments3 != null ? arguments3.getString("service_request_number") : null;
                                IncludedSectionBinding includedSectionBinding8 = this.binding;
                                if (includedSectionBinding8 != null) {
                                    // The listener receives this fragment, the request id and the
                                    // request number as they were read here.
                                    ViewUtils.setOnClick((AppCompatButton) includedSectionBinding8.button, new ArgumentsClickListener(this, string2, 4, string3));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                return;
                            }
                            missingId = 2131365101;
                        } else {
                            missingId = 2131365052;
                        }
                    } else {
                        missingId = 2131364588;
                    }
                } else {
                    missingId = 2131364368;
                }
            }
        }
        // Reached only after a failed lookup. The resource name of the missing ID goes into the
        // message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // If a wrapper already exists, it must belong to this same activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The injected flag, shared with the Context overload, keeps the component check from
        // running twice.
        if (!injected) {
            injected = true;
            // No fields to inject; only the component is checked.
            ((LoanActivityBinding) generatedComponent()).getClass();
        }
    }
}
