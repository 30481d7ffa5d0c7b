/*
 * Lists the service requests. Its Hilt wiring matches the detail fragment, except that the
 * injection is written inline in each onAttach overload and injects only the loader. onViewCreated
 * checks the required views and builds the binding. It then sets the host activity's toolbar
 * title, configures the RecyclerView as a vertical list, reports the screen, observes
 * requestsState and attaches click handlers to both buttons. Last, it launches
 * ServiceRequestListCoroutine in the ViewModel scope.
 */
package com.telmefen.imuthoot.ui.trackservicerequest;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import activitybindings.ServiceRequestsBinding;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;


import kotlinx.coroutines.BuildersKt;

import di.FragmentComponent;


import layouts.FragmentWithdrawBinding;

import loading.Loader;

import observers.LiveDataObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import trackrequest.ListClickHandler;
import trackrequest.ListFragmentComponent;
import trackrequest.ListViewModelProducer;
import trackrequest.ServiceRequestListCoroutine;

import utils.ViewUtils;

import androidx.lifecycle.ViewModelLazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ServiceRequestListFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Created on the first attach or getContext and reused afterwards; onAttach(Activity) compares
     * its activity with the one being attached.
     */
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;
    public FragmentWithdrawBinding binding;
    public Loader loader;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads, so whichever runs first performs the injection and the
     * other skips it.
     */
    public boolean injected = false;
    /**
     * Built in the field initializer, unlike in the detail fragment. The producers tagged 0, 2 and
     * 1 fill the store, factory and extras slots, in that order.
     */
    public final ViewModelLazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServiceRequestViewModel.class), new ListViewModelProducer(this, 0), new ListViewModelProducer(this, 2), new ListViewModelProducer(this, 1));

    public ServiceRequestListFragment() {
        // Fragment's default onCreateView inflates this layout id and hands the root to
        // onViewCreated.
        super(2131558681);
    }

    public final ServiceRequestViewModel getViewModel() {
        return (ServiceRequestViewModel) this.viewModelDelegate.getValue();
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentManagerLock ensures that at most one manager is built
        // even under concurrent calls.
        if (componentManager == null) {
            Object lock = componentManagerLock;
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
        // Null only when there is no base context and the fix flag is off; otherwise the component
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one so the ViewModel can be built with its
        // injected repository.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // Casting through ListFragmentComponent to FragmentComponent; a component of any other
            // type throws ClassCastException.
            loader = ScreenHelpers.provideLoader((FragmentComponent) (ListFragmentComponent) generatedComponent());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater gives inflated views the fragment-scoped component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Looks up the required views; the id of the first missing one is reported.
        int missingId = 2131363207;
        // As in the detail fragment, missingId holds the id being tested at each level. If the
        // RecyclerView lookup returns null, for example, the message names the RecyclerView's
        // resource.
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131363207) != null) {
            missingId = 2131364048;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364048);
            if (contentLayout != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = 2131364111;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364111);
                if (recyclerView != null) {
                    missingId = 2131364522;
                    TypefacedTextView secondaryButton = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364522);
                    if (secondaryButton != null) {
                        missingId = 2131364824;
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364824) != null) {
                            missingId = 2131364888;
                            if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) != null) {
                                missingId = 2131364907;
                                TypefacedTextView primaryButton = (TypefacedTextView) ViewBindings.findChildViewById(view, 2131364907);
                                if (primaryButton != null) {
                                    // Only four of the seven looked-up views are kept in the
                                    // binding; the LinearLayout and two text views only have to
                                    // exist.
                                    this.binding = new FragmentWithdrawBinding(contentLayout, recyclerView, secondaryButton, primaryButton);

                                    // When getActivity returns null, setting the title is skipped;
                                    // a host of any other activity type makes the cast throw
                                    // ClassCastException.
                                    ServiceRequestsActivity activity = (ServiceRequestsActivity) getActivity();
                                    if (activity != null) {
                                        String title = getString(2132018749);
                                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                                        ServiceRequestsBinding activityBinding = activity.binding;
                                        // The host activity's own binding must already be set, so
                                        // the activity has to build its layout before this view is
                                        // created.
                                        if (activityBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        activityBinding.toolbar.titleView.setText(title);
                                    }

                                    getContext();
                                    // Orientation 1 is LinearLayoutManager.VERTICAL, and false
                                    // keeps items in forward order.
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
                                    FragmentWithdrawBinding horBinding = this.binding;
                                    // binding is read from the field again under a lateinit check;
                                    // it was assigned above, so on this path these checks always
                                    // pass.
                                    if (horBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    horBinding.recyclerView.setLayoutManager(layoutManager);

                                    FragmentWithdrawBinding scaleBinding = this.binding;
                                    if (scaleBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                                    scaleBinding.recyclerView.setItemAnimator(itemAnimator);

                                    FragmentActivity hostActivity = requireActivity();
                                    Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity(...)");
                                    // The screen is reported with the repository user's uuid
                                    // before any list data is observed or loaded.
                                    ViewUtils.trackScreen(hostActivity, "service_request_list_screen", this.getViewModel().repository.user.getUuid(), null, 12);

                                    // Bind LiveData to the service list UI
                                    LiveData requestsState = this.getViewModel().requestsState;
                                    LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                    // Because the observer is registered with the view lifecycle
                                    // owner, it is removed when this view is destroyed.
                                    requestsState.observe(viewLifecycleOwner, new LiveDataObserver(new ListClickHandler(this, 2), 6));

                                    FragmentWithdrawBinding primaryBinding = this.binding;
                                    if (primaryBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Both buttons and the observer use ListClickHandler instances
                                    // for this fragment, told apart by the integer tag: 0 here, 1
                                    // for the secondary button and 2 for the observer.
                                    ViewUtils.setClickListener(primaryBinding.primaryButton, new ListClickHandler(this, 0));
                                    FragmentWithdrawBinding secondaryBinding = this.binding;
                                    if (secondaryBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ViewUtils.setClickListener(secondaryBinding.secondaryButton, new ListClickHandler(this, 1));

                                    // Launch the coroutine that loads the service requests
                                    ServiceRequestViewModel vm = this.getViewModel();
                                    // Launched last, once the views, observer and click handlers
                                    // are in place. It runs in viewModelScope, so it is tied to
                                    // the ViewModel's lifetime rather than this view's.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ServiceRequestListCoroutine(vm, null));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Attaching to a different activity while an old wrapper is still held fails with
        // IllegalStateException.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            loader = ScreenHelpers.provideLoader((FragmentComponent) (ListFragmentComponent) generatedComponent());
        }
    }
}
