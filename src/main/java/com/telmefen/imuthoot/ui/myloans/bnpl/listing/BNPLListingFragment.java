/*
 * Shows the current user's BNPL loans in a RecyclerView inside MyLoansActivity. Two lazily
 * resolved view models back it: MyLoansViewModel gives the user, the branch name and the page
 * size, and BNPLListingViewModel holds the loans list and its load state. On view creation the
 * fragment binds the required child views and sets the host's toolbar and scroll bar. It then
 * either shows the empty layout, or clears the list and launches a load in the BNPL view model's
 * scope. The adapter is built over that same list, and loadState is observed for as long as the
 * view lives.
 */
package com.telmefen.imuthoot.ui.myloans.bnpl.listing;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import A8.LazyInitializerLambda;
import A8.ViewModelFactoryAdapter;

import A9.BNPLListingAdapter;

import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import C8.ClickAction;

import kotlinx.coroutines.BuildersKt;

import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.navigation.fragment.NavHostFragment;



import R8.ProviderLambda;

import applyloan.FragmentEntryPoint;
import Z9.FragmentLambda;
import Z9.LoadBnplLoansAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import e8.BnplListingBinding;

import di.ApplicationComponentHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import java.util.ArrayList;

import loading.Loader;

import formatting.AmountFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Lists BNPL loans. Dependencies are injected once on attach from the object returned by
 * generatedComponent, and the context and inflater it hands out are wrapped in
 * ContextWrapper.
 */
public final class BNPLListingFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Set in onViewCreated; each later read goes through a null check that throws
     * UninitializedPropertyAccessException, so it cannot be used before the view exists.
     */
    public BnplListingBinding binding;
    public NavController navController;
    public BNPLListingAdapter listAdapter;
    /**
     * Created by the first initializeComponentContext call and then kept; getContext hands it out.
     */
    public ContextWrapper componentContext;
    /**
     * Read at the same moment componentContext is made; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a fully built manager
     * written by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * loader and formatter are both set by inject; onViewCreated reads formatter, so an attach
     * must have happened first.
     */
    public Loader loader;
    public AmountFormatter formatter;
    public final Object componentManagerLock = new Object();
    /**
     * Lets inject run its body once, although both onAttach overloads call it.
     */
    public boolean injected = false;
    public final ViewModelLazy myLoansViewModel;
    public final ViewModelLazy bnplViewModel;

    /**
     * Passing the layout to super lets Fragment inflate R.layout.bnpl_listing itself, so this
     * class needs no onCreateView.
     */
    public BNPLListingFragment() {
        super(R.layout.bnpl_listing);
        KClass myLoansClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
        FragmentLambda storeProducer = new FragmentLambda(this, 0);
        FragmentLambda extrasProducer = new FragmentLambda(this, 1);
        FragmentLambda factoryProducer = new FragmentLambda(this, 2);
        // ViewModelLazy takes the class, then the store, factory and extras producers, so the
        // arguments go in that order rather than the order they were built in.
        myLoansViewModel = new ViewModelLazy(myLoansClass, storeProducer, factoryProducer, extrasProducer);
        FragmentLambda ownerProducer = new FragmentLambda(this, 3);
        // One owner is shared by the BNPL store, extras and factory producers, so all three
        // resolve against the same object; NONE means its first computation is not synchronized.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializerLambda(ownerProducer, 28));
        KClass bnplClass = Reflection.getOrCreateKotlinClass(BNPLListingViewModel.class);
        ProviderLambda bnplStoreProducer = new ProviderLambda(owner, 15);
        ProviderLambda bnplExtrasProducer = new ProviderLambda(owner, 16);
        ViewModelFactoryAdapter bnplFactoryProducer = new ViewModelFactoryAdapter(22, this, owner);
        bnplViewModel = new ViewModelLazy(bnplClass, bnplStoreProducer, bnplFactoryProducer, bnplExtrasProducer);
    }

    /**
     * Resolves the view model on the first call and returns the same instance afterwards.
     */
    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) this.myLoansViewModel.getValue();
    }

    public final BNPLListingViewModel getBnplViewModel() {
        return (BNPLListingViewModel) this.bnplViewModel.getValue();
    }

    /**
     * Uses super.getContext so it never re-enters the getContext override below, which calls this
     * method; only a call made while componentContext is null does any work.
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
            // The component is cast through FragmentEntryPoint to ApplicationComponentHolder; a
            // component that does not implement it fails here with ClassCastException.
            loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) (FragmentEntryPoint) generatedComponent());
            formatter = new AmountFormatter();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Lazily create the component manager, double-checked under the lock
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
        // After detach the base context is null. With the fix enabled this returns null; with it
        // disabled, the wrapper made earlier is returned.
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
        // Both onAttach overloads make these same two calls, and each of them does its work only
        // once.
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component's context wrapper instead of the
        // host's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Look up the required child views; the last id tried is reported when one is missing
        int missingId = 2131363772;
        // Stays null unless every lookup succeeds; each found view moves missingId on to the next
        // id, so the error names the first id that failed. For example, if the first four views
        // exist and the fifth does not, the message names 2131364888.
        BnplListingBinding viewBinding = null;
        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363772) != null) {
            missingId = 2131363872;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363872);
            if (recyclerView != null) {
                missingId = 2131364010;
                RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364010);
                if (emptyLayout != null) {
                    // The root view must be a RelativeLayout or this cast throws
                    // ClassCastException.
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    missingId = 2131364824;
                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364824) != null) {
                        missingId = 2131364888;
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) != null) {
                            // Only the list and the empty layout go into the binding; the progress
                            // bar and both text views are only checked to exist.
                            viewBinding = new BnplListingBinding(recyclerView, emptyLayout);
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        this.binding = viewBinding;
        // Throws IllegalStateException if the fragment is not inside a navigation host.
        this.navController = NavHostFragment.findNavController(this);


        // A host that is not MyLoansActivity fails with ClassCastException; a null activity just
        // skips the title.
        MyLoansActivity activity = (MyLoansActivity)getActivity();
        if (activity != null) {
            String string = this.getString(R.string.buy_now_pay_later);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.setToolbarTitle(string);
        }

        // The flag picks the page size kept in MyLoansViewModel: 10 with the host's scroll bar
        // hidden, otherwise 11 with it shown; the toolbar is shown either way.
        if (getMyLoansViewModel().isPlSelected) {
            getMyLoansViewModel().pageSize = 10;

            MyLoansActivity activity1 = (MyLoansActivity)getActivity();
            if (activity1 != null) {
                activity1.setScrollBarVisible(false);
            }

            MyLoansActivity activity2 = (MyLoansActivity)getActivity();
            if (activity2 != null) {
                activity2.setToolbarVisible(true);
            }
        }else{
            getMyLoansViewModel().pageSize = 11;
            MyLoansActivity activity1 = (MyLoansActivity)getActivity();
            if (activity1 != null) {
                activity1.setScrollBarVisible(true);
            }
            MyLoansActivity activity2 = (MyLoansActivity)getActivity();
            if (activity2 != null) {
                activity2.setToolbarVisible(true);
            }

        }

        // The load is skipped only when the Muthoot ID is null or empty and branchName is empty
        // too. For example, a null ID with branchName "X" still loads, sending "" as the ID and
        // "X" as the branch.
        User user  = getMyLoansViewModel().userRepository.getCurrentUser();

        // With no Muthoot ID and no quick pay's loan number there is nothing to load: the empty layout is shown and no request
        // starts.
        if ((user.getMuthootId() == null || user.getMuthootId().length() <= 0) && android.text.TextUtils.isEmpty(getMyLoansViewModel().branchName)) {
            BnplListingBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // loans is not cleared on this path, so anything already in the view model's list is
            // still handed to the adapter below.
            ViewUtils.setVisible(binding.emptyLayout,true );
        } else {
            // Cleared before the load starts so the adapter built below does not begin with items
            // from an earlier load in this view model.
            getBnplViewModel().loans.clear();

            String branchName = getMyLoansViewModel().branchName;

            // The request always gets a non-null ID and branch: a null branch name is sent as an
            // empty string.
            if (branchName == null || branchName.length() == 0) {
                branchName = "";
            }

            BNPLListingViewModel bnplViewModel = getBnplViewModel();
            // Runs in viewModelScope, so the load outlives a view recreation and is cancelled when
            // the view model is cleared; the rest of this method does not wait for it.
            BuildersKt.launch(
                    ViewModelKt.getViewModelScope(bnplViewModel),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new LoadBnplLoansAction(bnplViewModel, user.getMuthootId() == null ? "" : user.getMuthootId(), branchName, null));
        }

        getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        BnplListingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.recyclerView.setLayoutManager(layoutManager);
        BnplListingBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        binding2.recyclerView.setItemAnimator(itemAnimator);
        Context requireContext2 = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The adapter receives the same list object that was cleared above.
        ArrayList loanList = this.getBnplViewModel().loans;
        AmountFormatter formatter = this.formatter;
        if (formatter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("formatter");
            throw null;
        }
        this.getMyLoansViewModel();
        BNPLListingAdapter adapter = new BNPLListingAdapter(requireContext2, loanList, this, formatter);
        this.listAdapter = adapter;
        BnplListingBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.recyclerView.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so each onViewCreated adds a fresh observer
        // that is removed when the view is destroyed; if loadState already holds a value, the new
        // observer receives it once the view is started.
        LiveData listStatus = this.getBnplViewModel().loadState;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        // Observe listStatus LiveData
        ClickAction clickAction = new ClickAction(this, 24);
        listStatus.observe(viewLifecycleOwner, new LiveDataObserver(26, clickAction));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Fails when the fragment is attached to a different activity than the one its existing
        // wrapper came from; a first attach, with no wrapper yet, always passes.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
