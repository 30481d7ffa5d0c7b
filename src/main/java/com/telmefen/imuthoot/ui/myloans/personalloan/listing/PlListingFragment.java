/*
 * Shows the personal-loan listings page and hosts its own dependency-injection component. On
 * attach, the fragment wraps its context and injects itself once, which sets the loader and the
 * amount formatter that view setup depends on. In onViewCreated it first checks that the required
 * child views exist. It then sets the host activity's toolbar and scroll bar according to
 * MyLoansViewModel.isPlSelected. Next it either shows the empty state or clears the listings and
 * starts a coroutine to load them. Finally it wires the recycler view to an adapter over the
 * PlListingViewModel listings list and observes dataLiveData.
 */
package com.telmefen.imuthoot.ui.myloans.personalloan.listing;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import listadapter.LoanActivityBinding;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;



import observers.LiveDataObserver;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.data.model.User;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.ui.myloans.MyLoansViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.ApplicationComponentHolder;

import factories.ViewModelFactoryLambda;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import lambdas.ObserverLambda;

import loading.Loader;

import formatting.AmountFormatter;

import producers.LazyValueProducer;

import listingtasks.FragmentProducer;
import listingtasks.GeneratedHolder;
import listingtasks.LoadListingsBlock;
import listingtasks.ProducerWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import bindings.ListingBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PlListingFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ListingBinding binding;
    public LoanActivityBinding listAdapter;
    public AmountFormatter formatter;

    /**
     * Both providers resolve their view model lazily on the first getter call, so neither view
     * model exists until onViewCreated asks for it.
     */
    public final ViewModelLazy myLoansViewModelProvider;
    public final ViewModelLazy plListingViewModelProvider;

    public final MyLoansViewModel getMyLoansViewModel() {
        return (MyLoansViewModel) this.myLoansViewModelProvider.getValue();
    }

    public final PlListingViewModel getPlListingViewModel() {
        return (PlListingViewModel) this.plListingViewModelProvider.getValue();
    }

    public PlListingFragment() {
        super(2131558655);
        this.myLoansViewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(MyLoansViewModel.class),
                new FragmentProducer(this, 0),
                new FragmentProducer(this, 2),
                new FragmentProducer(this, 1));
        
        // The owner lazy uses LazyThreadSafetyMode.NONE, so it has no locking and must only be
        // read from one thread. The three producers below share this one instance, so they all see
        // the same owner.
        Lazy plOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProducerWrapper(new FragmentProducer(this, 3), 0));
        this.plListingViewModelProvider = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PlListingViewModel.class),
                new LazyValueProducer(plOwner, 13),
                new ViewModelFactoryLambda(28, this, plOwner),
                new LazyValueProducer(plOwner, 14));
    }

    public ContextWrapper componentContext;
    public boolean isContextFromHilt;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set true before injection runs, so a second onAttach call skips injection instead of
     * replacing loader and formatter.
     */
    public boolean injected = false;
    public Loader injectionHelper;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking with the volatile field: racing callers still create exactly one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Every call returns the component of the single manager instance, so the injected objects
        // come from one component per fragment.
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes when there is no wrapper yet, or when the existing wrapper resolves to the same
        // activity; re-attaching to a different activity fails the check.
        boolean a = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(a, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }

    @Override
    public final Context getContext() {
        // Returns null only when the fragment has no base context and isContextFromHilt is false.
        // Otherwise it makes sure the wrapper exists and returns the wrapper rather than the raw
        // context.
        if (super.getContext() == null && !this.isContextFromHilt) {
            return null;
        } else {
            initComponentContext();
            return this.componentContext;
        }
    }

    public final void initComponentContext() {
        // The wrapper is built only once; later calls keep the first wrapper even if the base
        // context changes.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.isContextFromHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must implement both GeneratedHolder and ApplicationComponentHolder, or
            // these casts throw ClassCastException.
            ApplicationComponentHolder applicationComponentHolder = (ApplicationComponentHolder) ((GeneratedHolder) generatedComponent());
            this.injectionHelper = ScreenHelpers.provideLoader(applicationComponentHolder);
            // onViewCreated throws an uninitialized-property exception if the formatter is still
            // null, so this step must run during onAttach, before the view is created.
            this.formatter = new AmountFormatter();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context, so views inflated for this fragment
        // receive that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required child view is looked up in turn; the first missing one is reported below.
        int missingId = 2131363772;
        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131363772) != null) {
            missingId = 2131364010;
            RelativeLayout emptyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131364010);
            if (emptyLayout != null) {
                RelativeLayout rootLayout = (RelativeLayout) view;
                missingId = 2131364108;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131364108);
                if (recyclerView != null) {
                    missingId = 2131364824;
                    if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364824) != null) {
                        missingId = 2131364888;
                        if ((TypefacedTextView) ViewBindings.findChildViewById(view, 2131364888) != null) {
                            // Only the empty-state layout and the recycler view are kept; the
                            // progress bar and the two text views are checked for presence but not
                            // stored.
                            this.binding = new ListingBinding(23, emptyLayout, recyclerView, false);

                            // getActivity() is null when the fragment is detached, so each toolbar
                            // call is guarded. A host that is not a MyLoansActivity would throw
                            // ClassCastException at the cast.
                            MyLoansActivity activity = (MyLoansActivity) getActivity();
                            if (activity != null) {
                                String string = getString(2132018219);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                activity.setToolbarTitle(string);
                            }

                            // Both branches show the toolbar. They differ only in the pageSize
                            // written to the shared MyLoansViewModel (10 or 11) and in whether the
                            // activity's scroll bar is shown.
                            if (getMyLoansViewModel().isPlSelected) {
                                getMyLoansViewModel().pageSize = 10;
                                MyLoansActivity activity2 = (MyLoansActivity) getActivity();
                                if (activity2 != null) {
                                    activity2.setScrollBarVisible(false);
                                }
                                MyLoansActivity activity3 = (MyLoansActivity) getActivity();
                                if (activity3 != null) {
                                    activity3.setToolbarVisible(true);
                                }
                            } else {
                                getMyLoansViewModel().pageSize = 11;
                                MyLoansActivity activity4 = (MyLoansActivity) getActivity();
                                if (activity4 != null) {
                                    activity4.setScrollBarVisible(true);
                                }
                                MyLoansActivity activity5 = (MyLoansActivity) getActivity();
                                if (activity5 != null) {
                                    activity5.setToolbarVisible(true);
                                }
                            }

                            User currentUser = getMyLoansViewModel().userRepository.getCurrentUser();
                            // A null or empty ID shows the empty state and starts no load, so the
                            // listings list keeps whatever it held before.
                            if (currentUser.getMuthootId() == null || currentUser.getMuthootId().length() <= 0) {
                                ListingBinding binding = this.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }

                                ViewUtils.setVisible(binding.first, true);
                            } else {
                                // The list is cleared before the load starts so that entries from
                                // an earlier load are not shown alongside the new ones.
                                getPlListingViewModel().listings.clear();
                                String bName = getMyLoansViewModel().branchName;
                                // A null branch name becomes an empty string, so the load block
                                // always receives a non-null name.
                                if (bName == null || bName.length() == 0) bName = "";

                                PlListingViewModel viewModel = getPlListingViewModel();
                                String muthootId = currentUser.getMuthootId();
                                Intrinsics.checkNotNull(muthootId);
                                // The load runs in the view model's scope, so it can outlive this
                                // view but is cancelled when the view model is cleared. It
                                // receives the view model, the non-null ID and the branch name.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadListingsBlock(viewModel, muthootId, bName, null));
                            }

                            Context context = requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                            getContext();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            ListingBinding binding2 = this.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding2.second.setLayoutManager(layoutManager);

                            ListingBinding binding3 = this.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding3.second.setItemAnimator(new DefaultItemAnimator());

                            AmountFormatter amountFormatter = this.formatter;
                            if (amountFormatter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("formatter");
                                throw null;
                            }
                            // The adapter gets the same ArrayList instance the view model holds,
                            // so entries the load adds to listings are the ones the adapter shows.
                            // The fragment itself is also passed in as a collaborator.
                            LoanActivityBinding loanListingAdapter = new LoanActivityBinding(context, getPlListingViewModel().listings, this, amountFormatter);
                            this.listAdapter = loanListingAdapter;

                            ListingBinding binding4 = this.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding4.second.setAdapter(loanListingAdapter);

                            // The observer is bound to the view lifecycle owner, so it stops
                            // receiving updates once this view is destroyed, and a recreated view
                            // registers a fresh one.
                            getPlListingViewModel().dataLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(new ObserverLambda(this, 14), 21));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null. getResourceName turns the numeric ID
        // into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
