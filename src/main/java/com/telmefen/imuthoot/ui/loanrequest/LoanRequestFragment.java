/*
 * Runs a loan request list screen on top of Hilt's fragment support. Attaching builds a wrapped
 * component context and asks generatedComponent() for the component once, and getContext() and
 * onGetLayoutInflater give wrapped contexts to what the fragment uses and inflates. onViewCreated
 * checks every required child view, stores the UpiAppsListingBinding, sets up the toolbar, starts
 * a first load with the argument "9", wires six click actions and subscribes to five LiveData
 * fields of the view model. loadRequests and updateStatus read the binding, so calling them before
 * onViewCreated has stored it throws Kotlin's uninitialized-property exception. The view model
 * itself is resolved lazily on the first getViewModel() call.
 */
package com.telmefen.imuthoot.ui.loanrequest;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import bindings.ToolbarBinding;
import bindings.UpiAppsListingBinding;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LeadDetailsResponse;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import loanrequestscreen.LoadRequestsBlock;
import loanrequestscreen.LoanRequestClickListener;
import loanrequestscreen.LoanRequestComponent;
import loanrequestscreen.ViewModelProducer;

import navigation.NavigationClickListener;

import observers.LiveDataObserver;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import utils.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.appcompat.app.ActionBar;

/**
 * Lists loan requests under four tabs with two actions. It builds its own view binding in
 * onViewCreated and owns its component lazily through generatedComponent().
 */
public final class LoanRequestFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper around the fragment's base context; stays null until the first
     * attach builds it in initializeComponentContext, after which getContext() returns this same
     * object.
     */
    public ContextWrapper componentContext;
    /**
     * Captured once alongside componentContext; when true, getContext() keeps returning the
     * wrapper even after the fragment has lost its base context.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so the unlocked first check in generatedComponent() sees a fully built instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Assigned only at the end of a successful onViewCreated lookup; each reader checks it and
     * throws Kotlin's uninitialized-property exception for binding while it is still null.
     */
    public UpiAppsListingBinding binding;
    /**
     * Must be set before updateStatus is called; otherwise that method throws the
     * uninitialized-property exception for leadDetails.
     */
    public LeadDetailsResponse leadDetails;
    /**
     * Monitor for the locked second check in generatedComponent(); final so every thread locks the
     * same object.
     */
    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever onAttach overload runs first, so the component is requested from
     * generatedComponent() only once per fragment instance.
     */
    public boolean injected = false;
    /**
     * Lazy holder for LoanRequestViewModel built in the constructor; nothing is created until
     * getViewModel() asks for its value, and later calls get the same instance.
     */
    public final ViewModelLazy viewModel$delegate;
    public ArrayList items;

    public LoanRequestFragment() {
        // Passes a layout resource id to Fragment, whose default onCreateView inflates that
        // layout; onViewCreated then expects the child views it looks up to exist in it.
        super(2131558633);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(LoanRequestViewModel.class);
        // The three producers are one class told apart by the selector 0, 1 or 2. ViewModelLazy
        // receives them in store, factory, extras order, so the extras producer is created before
        // the factory producer but passed last.
        ViewModelProducer storeProducer = new ViewModelProducer(this, 0);
        ViewModelProducer extrasProducer = new ViewModelProducer(this, 1);
        ViewModelProducer factoryProducer = new ViewModelProducer(this, 2);
        viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        items = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Resets the list for a new load: hides the empty and error views, drops the current adapter,
     * then starts LoadRequestsBlock with str in the view model's coroutine scope and returns
     * without waiting for it.
     */
    public final void loadRequests(String str) {
        UpiAppsListingBinding upiAppsListingBinding = this.binding;
        if (upiAppsListingBinding != null) {
            ViewUtils.setVisible(upiAppsListingBinding.emptyView, false);
            UpiAppsListingBinding upiAppsListingBinding2 = this.binding;
            if (upiAppsListingBinding2 != null) {
                ViewUtils.setVisible(upiAppsListingBinding2.errorView, false);
                UpiAppsListingBinding upiAppsListingBinding3 = this.binding;
                if (upiAppsListingBinding3 != null) {
                    // A null adapter clears the rows at once, and updateStatus finds no adapter to
                    // refresh until one is set again.
                    upiAppsListingBinding3.recyclerView.setAdapter(null);
                    LoanRequestViewModel viewModel = getViewModel();
                    // viewModelScope ties the coroutine to the view model, so it is cancelled when
                    // the view model is cleared, not when this fragment's view is destroyed.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadRequestsBlock(viewModel, str, null));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Goes through the lazy delegate each time; the first call resolves the view model through the
     * producers, and later calls return the cached instance.
     */
    public final LoanRequestViewModel getViewModel() {
        return (LoanRequestViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Builds the wrapper only while componentContext is null, so repeated attaches reuse the first
     * one. It reads super.getContext() rather than getContext(), because the override below calls
     * back into this method and would recurse.
     */
    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Stores str as the status on leadDetails and refreshes the list with notifyDataSetChanged,
     * which rebinds every visible row. leadDetails is checked before binding, so with both unset
     * the exception names leadDetails.
     */
    public final void updateStatus(String str) {
        LeadDetailsResponse leadDetailsResponse = this.leadDetails;
        if (leadDetailsResponse != null) {
            leadDetailsResponse.setStatus(str);
            UpiAppsListingBinding upiAppsListingBinding = this.binding;
            if (upiAppsListingBinding != null) {
                RecyclerView.Adapter adapter = upiAppsListingBinding.recyclerView.getAdapter();
                // With no adapter, e.g. right after loadRequests cleared it, the new status is
                // stored but nothing is redrawn.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("leadDetails");
        throw null;
    }

    /**
     * Hands out the component from the single FragmentComponentManager; both onAttach overloads
     * cast the result to LoanRequestComponent.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the second check inside the lock keeps concurrent callers from
        // creating two FragmentComponentManager instances.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Returns null only when the base context is gone and the fix is enabled; otherwise returns
     * the component wrapper, building it on demand.
     */
    @Override
    public final Context getContext() {
        // With disableGetContextFix true and no base context, this check falls through and
        // initializeComponentContext keeps the earlier wrapper, so the old context is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Passes the Fragment default factory into Hilt's fragment factory and returns the factory
     * Hilt builds around it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The Fragment base onAttach(Context) also calls onAttach(Activity) when the host has an
     * activity, so the overload below may already have built the wrapper and set injected before
     * the lines after super run.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            // The flag is set before the lookup; the component is fetched and cast to
            // LoanRequestComponent, which throws ClassCastException for any other type, and
            // nothing else is done with it here.
            injected = true;
            ((LoanRequestComponent) generatedComponent()).getClass();
        }
    }

    /**
     * Clones the inflater with its own component wrapper, so views inflated through it get that
     * context instead of the plain one.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Required child views are looked up in order; the first one missing is reported after the block.
        int id = 2131362806;
        lookup:
        {
            // Some views are only checked for presence and never kept; the layout must still
            // contain them or no binding is built.
            if ((HorizontalScrollView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363306;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131363772;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break lookup;
            }
            id = 2131363964;
            RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (firstLayout == null) {
                break lookup;
            }
            id = 2131363965;
            RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (secondLayout == null) {
                break lookup;
            }
            // The root view itself is cast to RelativeLayout; any other root type throws
            // ClassCastException here rather than reaching the missing-view report.
            RelativeLayout rootLayout = (RelativeLayout) view;
            id = 2131364004;
            RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (thirdLayout == null) {
                break lookup;
            }
            id = 2131364006;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364008;
            RelativeLayout fourthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (fourthLayout == null) {
                break lookup;
            }
            id = 2131364009;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364025;
            RelativeLayout fifthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (fifthLayout == null) {
                break lookup;
            }
            id = 2131364038;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364074;
            RelativeLayout sixthLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (sixthLayout == null) {
                break lookup;
            }
            id = 2131364105;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break lookup;
            }
            id = 2131364368;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView == null) {
                break lookup;
            }
            // The toolbar child gets its own ToolbarBinding, which the screen binding later
            // exposes as toolbar.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = 2131364462;
            TypefacedTextView firstText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (firstText == null) {
                break lookup;
            }
            id = 2131364675;
            TypefacedTextView secondText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (secondText == null) {
                break lookup;
            }
            id = 2131364684;
            TypefacedTextView thirdText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (thirdText == null) {
                break lookup;
            }
            id = 2131364887;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364888;
            if ((TypefacedTextView) ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131364950;
            TypefacedTextView fourthText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (fourthText == null) {
                break lookup;
            }
            id = 2131364991;
            TypefacedTextView fifthText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (fifthText == null) {
                break lookup;
            }
            id = 2131365166;
            TypefacedTextView sixthText = (TypefacedTextView) ViewBindings.findChildViewById(view, id);
            if (sixthText == null) {
                break lookup;
            }
            id = 2131365193;
            View firstIndicator = ViewBindings.findChildViewById(view, id);
            if (firstIndicator == null) {
                break lookup;
            }
            id = 2131365194;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131365195;
            View secondIndicator = ViewBindings.findChildViewById(view, id);
            if (secondIndicator == null) {
                break lookup;
            }
            id = 2131365196;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131365201;
            View thirdIndicator = ViewBindings.findChildViewById(view, id);
            if (thirdIndicator == null) {
                break lookup;
            }
            id = 2131365202;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            id = 2131365208;
            View fourthIndicator = ViewBindings.findChildViewById(view, id);
            if (fourthIndicator == null) {
                break lookup;
            }
            id = 2131365209;
            if (ViewBindings.findChildViewById(view, id) == null) {
                break lookup;
            }
            // Reached only when every lookup succeeded; the 20 kept views go in by position, and
            // storing binding here is what lets all later binding checks pass.
            this.binding = new UpiAppsListingBinding(progressBar, firstLayout, secondLayout, rootLayout, thirdLayout,
                    fourthLayout, fifthLayout, sixthLayout, recyclerView, toolbarBinding, firstText, secondText,
                    thirdText, fourthText, fifthText, sixthText, firstIndicator, secondIndicator, thirdIndicator,
                    fourthIndicator);
            // A host that is not an AppCompatActivity throws ClassCastException; a null host skips
            // the toolbar setup below, since supportActionBar also stays null.
            AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
            if (appCompatActivity != null) {
                UpiAppsListingBinding upiAppsListingBinding = this.binding;
                if (upiAppsListingBinding != null) {
                    appCompatActivity.setSupportActionBar(upiAppsListingBinding.toolbar.toolbar);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Title and navigation click are set only if the activity reports a support action bar
            // after setSupportActionBar.
            ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
            if (supportActionBar != null) {
                ScreenHelpers.setupActionBar(supportActionBar, true, "");
                UpiAppsListingBinding upiAppsListingBinding2 = this.binding;
                if (upiAppsListingBinding2 != null) {
                    upiAppsListingBinding2.toolbar.title.setText(getString(R.string.label_loan_request));
                    UpiAppsListingBinding upiAppsListingBinding3 = this.binding;
                    if (upiAppsListingBinding3 != null) {
                        upiAppsListingBinding3.toolbar.toolbar.setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 16));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // The first load starts before the observers below are attached; any value it sets on
            // the LiveData fields by then still reaches them, because LiveData delivers its latest
            // value to each newly active observer.
            loadRequests("9");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            UpiAppsListingBinding upiAppsListingBinding4 = this.binding;
            if (upiAppsListingBinding4 != null) {
                upiAppsListingBinding4.recyclerView.setLayoutManager(linearLayoutManager);
                UpiAppsListingBinding upiAppsListingBinding5 = this.binding;
                if (upiAppsListingBinding5 != null) {
                    DefaultItemAnimator rewardsItemAnimator = new DefaultItemAnimator();
                    upiAppsListingBinding5.recyclerView.setItemAnimator(rewardsItemAnimator);
                    UpiAppsListingBinding upiAppsListingBinding6 = this.binding;
                    if (upiAppsListingBinding6 != null) {
                        // The four tabs use selectors 1 to 4 and the two action texts 5 and 6 of
                        // LoanRequestClickListener; the observers below reuse that class with 7,
                        // 8, 0, 9 and 10.
                        ViewUtils.setClickAction(upiAppsListingBinding6.firstTab, new LoanRequestClickListener(this, 1));
                        UpiAppsListingBinding upiAppsListingBinding7 = this.binding;
                        if (upiAppsListingBinding7 != null) {
                            ViewUtils.setClickAction(upiAppsListingBinding7.secondTab, new LoanRequestClickListener(this, 2));
                            UpiAppsListingBinding upiAppsListingBinding8 = this.binding;
                            if (upiAppsListingBinding8 != null) {
                                ViewUtils.setClickAction(upiAppsListingBinding8.thirdTab, new LoanRequestClickListener(this, 3));
                                UpiAppsListingBinding upiAppsListingBinding9 = this.binding;
                                if (upiAppsListingBinding9 != null) {
                                    ViewUtils.setClickAction(upiAppsListingBinding9.fourthTab, new LoanRequestClickListener(this, 4));
                                    UpiAppsListingBinding upiAppsListingBinding10 = this.binding;
                                    if (upiAppsListingBinding10 != null) {
                                        ViewUtils.setClickAction(upiAppsListingBinding10.actionText, new LoanRequestClickListener(this, 5));
                                        UpiAppsListingBinding upiAppsListingBinding11 = this.binding;
                                        if (upiAppsListingBinding11 != null) {
                                            ViewUtils.setClickAction(upiAppsListingBinding11.secondaryActionText, new LoanRequestClickListener(this, 6));
                                            // Observing with getViewLifecycleOwner() removes these
                                            // observers when the view is destroyed, so a recreated
                                            // view adds fresh ones without stacking duplicates.
                                            getViewModel().loanRequestsData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new LoanRequestClickListener(this, 7)));
                                            getViewModel().errorData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new LoanRequestClickListener(this, 8)));
                                            getViewModel().loadingData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new LoanRequestClickListener(this, 0)));
                                            getViewModel().submitData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new LoanRequestClickListener(this, 9)));
                                            getViewModel().messageData.observe(getViewLifecycleOwner(), new LiveDataObserver(1, new LoanRequestClickListener(this, 10)));
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached only through break lookup; getResourceName turns id into a readable name for the
        // first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same setup as onAttach(Context) for the Activity path; whichever overload runs first builds
     * the wrapper and requests the component.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContext;
        // Passes on first attach, while componentContext is still null. After that, FragmentComponentManager.findActivity(context)
        // must be this same activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a repeat attach to the same activity both steps below are skipped, because the
        // wrapper already exists and injected is already true.
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((LoanRequestComponent) generatedComponent()).getClass();
        }
    }
}
