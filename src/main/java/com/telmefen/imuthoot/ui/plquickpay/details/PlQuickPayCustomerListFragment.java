/*
 * Shows the personal-loan customers held in PLQuickPayViewModel as a vertical RecyclerView list,
 * and owns its own Hilt component. On attach it builds a component-aware context wrapper and
 * fetches a Loader from the fragment component once. getContext and the layout inflater hand that
 * wrapper out so that inflated views reach the component. onViewCreated binds the layout, fills
 * the list from getPlCustomerDetails and then observes customerDetailsLiveData for as long as the
 * view lives. The view model's customer list must be set before the view is created, because the
 * getter throws otherwise.
 */
package com.telmefen.imuthoot.ui.plquickpay.details;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import quickpaylist.CustomerListEntryPoint;
import adapters.CustomerListAdapter;
import quickpaylist.ViewModelSupplier;



import androidx.recyclerview.widget.DefaultItemAnimator;

import actions.ClickAction;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.plquickpay.PLQuickPayViewModel;

import di.FragmentComponentImpl;

import databinding.ToolbarBinding;


import java.util.ArrayList;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PlQuickPayCustomerListFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is made. getContext uses it to decide whether
   * to return null when the fragment has no host context.
   */
  public boolean disableGetContextFix;

  /**
   * Created lazily in generatedComponent. It is volatile so that a manager set under the lock is
   * seen by threads that skip the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public Loader uiEventHandler;

  public ToolbarBinding binding;

  /**
   * Monitor for creating componentManager, so two threads racing in generatedComponent create only
   * one manager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set by whichever onAttach overload gets there first, so the Loader is fetched from the
   * component only once for each fragment instance.
   */
  public boolean injected = false;

  public final ViewModelLazy viewModelLazy$delegate;

  public PlQuickPayCustomerListFragment() {
    super(R.layout.fragment_customer_list);
    // ViewModelLazy resolves the view model on the first getViewModel call and caches it. Supplier
    // 0 provides the store, supplier 2 the factory and supplier 1 the creation extras.
    viewModelLazy$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PLQuickPayViewModel.class), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2), new ViewModelSupplier(this, 1));
  }

  public final PLQuickPayViewModel getViewModel() {
    return (PLQuickPayViewModel)viewModelLazy$delegate.getValue();
  }

  public final void initializeComponentContext() {
    // Only the first call creates the wrapper and reads the flag, so later attaches keep the same
    // wrapper.
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // The unlocked null test skips the lock once a manager exists. The second test inside the lock
    // stops a racing thread from creating a second manager.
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
    // without a host context the wrapper is only handed out when the fix is disabled
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory in Hilt's, so view models requested with this
    // fragment's default factory can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run for a single attach, and the flag keeps the Loader from
    // being fetched twice. The casts require the component to be both a CustomerListEntryPoint and
    // a FragmentComponentImpl.
    if (!injected) {
      injected = true;
      uiEventHandler = ScreenHelpers.provideLoader((FragmentComponentImpl) (CustomerListEntryPoint) generatedComponent());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context that wraps the inflater's own context and is tied to this
    // fragment, so a view's context leads to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.binding = ToolbarBinding.bindCustomerList(view);
    this.getContext();
    // Orientation 1 is RecyclerView.VERTICAL and false means the layout is not reversed, so rows
    // run top to bottom in list order.
    LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
    ToolbarBinding layoutBinding = this.binding;
    // Each read of binding is checked again. A null binding throws
    // UninitializedPropertyAccessException naming "binding" rather than a plain
    // NullPointerException.
    if(layoutBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    ((RecyclerView)layoutBinding.secondChild).setLayoutManager(layoutManager);
    ToolbarBinding animatorBinding = this.binding;
    if(animatorBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
    ((RecyclerView)animatorBinding.secondChild).setItemAnimator(itemAnimator);
    ToolbarBinding adapterBinding = this.binding;
    if(adapterBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // getPlCustomerDetails throws UninitializedPropertyAccessException if the view model's list
    // was never assigned, so the list must be filled before this view is created. The adapter
    // receives that same list object.
    ArrayList customerDetails = this.getViewModel().getPlCustomerDetails();
    CustomerListAdapter adapter = new CustomerListAdapter(customerDetails, this, 0);
    ((RecyclerView)adapterBinding.secondChild).setAdapter(adapter);
    // The observer is tied to the view lifecycle, so it stops when the view is destroyed and is
    // registered again if the view is recreated. Each value set on customerDetailsLiveData, for
    // example by submitPayment, is passed on to ClickAction with this fragment.
    this.getViewModel().customerDetailsLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(2, new ClickAction(this, 1)));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = this.componentContext;
    // If a wrapper already exists, it must belong to the activity now being attached. A different
    // activity makes checkState throw IllegalStateException with this message.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      uiEventHandler = ScreenHelpers.provideLoader((FragmentComponentImpl) (CustomerListEntryPoint) generatedComponent());
    }
  }
}
