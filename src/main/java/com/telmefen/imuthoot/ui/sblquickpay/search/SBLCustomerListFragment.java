/*
 * Shows the SBL quick-pay customer list screen. It is a Hilt-managed fragment that gets its
 * SBLQuickPayViewModel lazily, sets up a toolbar and a vertical RecyclerView filled from the view
 * model's getSblCustomerDetails(), and watches the view model's error LiveData. On attach it
 * builds a component context wrapper and asks the generated component for a Loader, once per
 * instance. Both getContext() and the layout inflater hand out that wrapper. onViewCreated depends
 * on the attach steps having run, since it reads getContext() and the view model.
 */
package com.telmefen.imuthoot.ui.sblquickpay.search;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import applyloan.FragmentEntryPoint;
import quickpay.ViewModelSupplier;



import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.sblquickpay.SBLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import adapters.CustomerListAdapter;

import actions.ClickAction;

import listeners.NavigationClickListener;

import customerlist.ToolbarBinding;

import di.ApplicationComponentHolder;


import loading.Loader;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class SBLCustomerListFragment extends Fragment implements GeneratedComponentManager<Object> {

    /**
     * Set on the first attach only, from the generated component, and null until then.
     */
    public Loader loader;

    /**
     * Assigned in onViewCreated. Its toolbar field is a nested ToolbarBinding holding the Toolbar
     * and the title view, and its content field is the RecyclerView.
     */
    public ToolbarBinding binding;
    public NavController navController;

    /**
     * ViewModelLazy builds the view model on the first getValue() and caches it. The three
     * suppliers, each built with a different int, serve in order as its store, factory and extras
     * producers.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SBLQuickPayViewModel.class), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2), new ViewModelSupplier(this, 1));

    /**
     * Hilt wrapper around the host context. It is created once by ensureComponentContext and
     * returned by getContext().
     */
    public ContextWrapper componentContext;

    /**
     * Read from the unwrapped context at the moment the wrapper is built. When true, getContext()
     * returns the cached wrapper even while super.getContext() is null.
     */
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, so the loader is fetched at most once per instance, whichever onAttach overload
     * runs.
     */
    public boolean injected = false;

    public SBLCustomerListFragment() {
        super(R.layout.fragment_sbl_customer_list);
    }

    public final SBLQuickPayViewModel getViewModel() {
        return (SBLQuickPayViewModel) this.viewModelLazy.getValue();
    }

    /**
     * The null check means only the first call creates the wrapper. Later calls keep the old one,
     * even with a new host.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile so another thread never sees a
        // half-built object, and the lock makes sure only one instance is created even if generatedComponent() is
        // called from two threads at once.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null, so callers get null rather than a wrapper;
        // only the disable flag lets the cached wrapper through in that state.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can build injected view models for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // With an activity host, Fragment's onAttach(Context) calls the onAttach(Activity)
        // override below. So its state check and injection run first, and this block then finds
        // injected already true.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component is cast to FragmentEntryPoint and then to ApplicationComponentHolder;
            // if either cast fails, a ClassCastException is thrown before loader is set.
            this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((FragmentEntryPoint) generatedComponent()));
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflating through this clone gives every view in the layout the component-wrapped
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding = ToolbarBinding.bindList(view);
        this.navController = NavHostFragment.findNavController(this);
        // A host that is not an AppCompatActivity throws ClassCastException here. A detached
        // fragment gives null, which skips the toolbar setup.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        if (appCompatActivity != null) {
            appCompatActivity.setSupportActionBar((Toolbar) ((ToolbarBinding) this.binding.toolbar).toolbar);
        }
        // The action bar is read back after setSupportActionBar, so the Toolbar just installed is
        // the one that gets configured.
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            ScreenHelpers.setupActionBar(supportActionBar, true, "");
            ((TypefacedTextView) ((ToolbarBinding) this.binding.toolbar).content).setText(getString(R.string.sbl_customer_list_page_title));
            ((Toolbar) ((ToolbarBinding) this.binding.toolbar).toolbar).setNavigationOnClickListener(new NavigationClickListener(appCompatActivity, 6));
        }
        // getContext() returns the component wrapper here. Orientation 1 is
        // LinearLayoutManager.VERTICAL, and false keeps items in normal order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        ((RecyclerView) this.binding.content).setLayoutManager(linearLayoutManager);
        ((RecyclerView) this.binding.content).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) this.binding.content).setAdapter(new CustomerListAdapter(getViewModel().getSblCustomerDetails(), this, 3));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second one.
        getViewModel().errorLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(14, new ClickAction(this, 11)));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            this.loader = ScreenHelpers.provideLoader((ApplicationComponentHolder) ((FragmentEntryPoint) generatedComponent()));
        }
    }
}
