/*
 * Shows the vehicle loan list inside MyLoansActivity, with its loader and formatter supplied
 * through Hilt's fragment component and its data held in VehicleLoanListViewModel. Attaching wraps
 * the context and fills the injected fields once. Creating the view checks the layout's required
 * children, sets the toolbar title and prepares the RecyclerView. It then starts a load in the
 * view model's scope and observes two live data streams for as long as the view lives. The load
 * starts without checking any user id.
 */
package com.telmefen.imuthoot.ui.myloans.vehicleloan;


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
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.DefaultItemAnimator;

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.myloans.MyLoansActivity;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import di.FragmentComponentImpl;

import vehiclebindings.VehicleLoanListBinding;

import androidx.viewbinding.ViewBindings;

import loading.Loader;

import formatting.AmountFormatter;

import observeradapters.ObserverAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import vehiclesupport.LoadLoansBlock;
import vehiclesupport.LoanListObserver;
import vehiclesupport.VehicleEntryPoint;
import vehiclesupport.VehicleViewModelSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class VehicleLoanListFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so the manager built under the lock in generatedComponent is seen fully built by
    * other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public Loader loader;
   public AmountFormatter formatter;
   public VehicleLoanListBinding binding;
   public final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject, so this flag stops the second call from replacing the
    * loader and formatter.
    */
   public boolean injected = false;
   /**
    * Resolved on the first getValue, after attach, because the store and factory depend on the
    * attached fragment.
    */
   public final ViewModelLazy vehicleLoanViewModelLazy;

   public VehicleLoanListFragment() {
      // The base Fragment inflates this layout resource itself.
      super(2131558697);
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(VehicleLoanListViewModel.class);
      VehicleViewModelSupplier storeProducer = new VehicleViewModelSupplier(this, 0);
      VehicleViewModelSupplier extrasProducer = new VehicleViewModelSupplier(this, 1);
      VehicleViewModelSupplier factoryProducer = new VehicleViewModelSupplier(this, 2);
      // ViewModelLazy's parameter order is store, factory, extras, which is why the suppliers are
      // passed out of creation order.
      this.vehicleLoanViewModelLazy = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
   }

   public final VehicleLoanListViewModel getVehicleLoanListViewModel() {
      return (VehicleLoanListViewModel)this.vehicleLoanViewModelLazy.getValue();
   }

   // Wraps the host context once so injected views see the fragment component
   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // Taken from the same base context only at the first wrap; getContext's behaviour after
         // detach depends on it.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Fills the injected fields only on the first attach
   public final void inject() {
      if (!injected) {
         injected = true;
         // The component is cast to the entry point and component types to obtain the loader,
         // while the formatter is built directly.
         loader = ScreenHelpers.provideLoader((FragmentComponentImpl)(VehicleEntryPoint)generatedComponent());
         formatter = new AmountFormatter();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the second check inside the lock stops two threads from each
      // building a manager.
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
      // After detach this returns null, unless the fix flag was disabled at the first wrap, in
      // which case the earlier wrapper is returned.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory with Hilt's, so view models resolved through this fragment's
      // default factory can receive injected constructor arguments.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries the component wrapper, so views inflated for this fragment see
      // the fragment component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Tracks the id of the view being looked up for the error message below
      int missingId = 2131364010;
      RelativeLayout emptyLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364010);
      if (emptyLayout != null) {
         missingId = 2131364116;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131364116);
         if (recyclerView != null) {
            missingId = 2131364824;
            if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364824) != null) {
               missingId = 2131364888;
               // The two text views are checked only for presence; the binding keeps just the
               // empty layout and the recycler view.
               if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364888) != null) {
                  ConstraintLayout rootLayout = (ConstraintLayout)view;
                  this.binding = new VehicleLoanListBinding(emptyLayout, recyclerView);
                  // The cast requires the host to be MyLoansActivity; a null activity only skips
                  // the title.
                  MyLoansActivity activity = (MyLoansActivity)getActivity();
                  if (activity != null) {
                     String title = getString(2132018219);
                     Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                     activity.setToolbarTitle(title);
                  }

                  getContext();
                  LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                  VehicleLoanListBinding managerBinding = this.binding;
                  if (managerBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  managerBinding.recyclerView.setLayoutManager(layoutManager);
                  VehicleLoanListBinding animatorBinding = this.binding;
                  if (animatorBinding == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("binding");
                     throw null;
                  }

                  DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                  animatorBinding.recyclerView.setItemAnimator(itemAnimator);
                  VehicleLoanListViewModel viewModel = getVehicleLoanListViewModel();
                  // The load starts on every view creation, in viewModelScope, which outlives this
                  // view and is cancelled only when the view model is cleared.
                  BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadLoansBlock(viewModel, null));
                  LiveData loanListLiveData = getVehicleLoanListViewModel().loanListLiveData;
                  LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                  LoanListObserver loanListObserver = new LoanListObserver(this, 1);
                  // Both observers use the view lifecycle owner, so they are removed when the view
                  // is destroyed and added once more for each new view.
                  loanListLiveData.observe(viewLifecycleOwner, new ObserverAdapter(12, loanListObserver));
                  LiveData repayStatusLiveData = getVehicleLoanListViewModel().repayStatusLiveData;
                  LifecycleOwner repayLifecycleOwner = getViewLifecycleOwner();
                  LoanListObserver repayStatusObserver = new LoanListObserver(this, 0);
                  repayStatusLiveData.observe(repayLifecycleOwner, new ObserverAdapter(12, repayStatusObserver));
                  return;
               }
            }
         }
      }

      // Example: if the empty layout and recycler view are found but the first text view is not,
      // missingId is 2131364824 here and its resource name goes into the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = componentContext;
      // An existing wrapper must belong to this same activity; otherwise the state check fails
      // instead of reusing the old component.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }
}
