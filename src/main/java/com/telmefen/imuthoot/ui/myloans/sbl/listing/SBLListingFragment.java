/*
 * Shows a list of SBL loans inside MyLoansActivity, with its loader and formatter supplied through
 * Hilt's fragment component. On attach the fragment wraps its context and fills the injected
 * fields from a component manager that is created lazily. When the view is created, it checks the
 * layout's required children and sets the toolbar and page size on the shared MyLoansViewModel. It
 * then either starts a loan load in SBLListingViewModel's scope or shows the empty layout, and
 * binds that view model's loans list to a RecyclerView adapter. Results come back through the view
 * model's live data, observed for the lifetime of the view.
 */
package com.telmefen.imuthoot.ui.myloans.sbl.listing;


import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import adapters.SblListingAdapter;

import androidx.lifecycle.ViewModelLazy;

import kotlinx.coroutines.BuildersKt;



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

import di.FragmentComponentImpl;

import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;
import utils.ViewUtils;

import java.util.ArrayList;

import androidx.navigation.fragment.NavHostFragment;

import loading.Loader;

import formatting.AmountFormatter;

import factories.SblViewModelFactory;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import bindings.SblListingBinding;

import androidx.navigation.NavController;

import sblsupport.ListingEntryPoint;
import sblsupport.LoadSblLoansBlock;
import sblsupport.ViewModelSupplier;

import viewmodelstores.ViewModelStoreLambda;

import lazysuppliers.LazyViewModelSupplier;

import callbacks.LoanListCallback;

import observers.LiveDataObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SBLListingFragment extends Fragment implements GeneratedComponentManager<Object> {
   public SblListingBinding binding;
   public NavController navController;
   public SblListingAdapter adapter;
   public ContextWrapper componentContext;
   /**
    * Read from the base context together with the first wrap; when true, getContext keeps
    * returning the wrapper even after the host context is gone.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the manager built under the lock in generatedComponent is seen fully built
    * by other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public Loader loader;
   public AmountFormatter formatter;
   public final Object componentManagerLock = new Object();
   /**
    * Set before the fields are filled; both onAttach overloads call inject, so without this flag a
    * second call would replace the loader and formatter.
    */
   public boolean injected = false;
   /**
    * Resolved on the first getValue rather than at construction, because the view model store and
    * factory need the fragment to be attached.
    */
   public final ViewModelLazy myLoansViewModelLazy;
   public final ViewModelLazy sblViewModelLazy;

   public SBLListingFragment() {
      // The base Fragment inflates this layout resource itself, so no onCreateView override is
      // needed.
      super(2131558674);
      KClass myLoansClass = Reflection.getOrCreateKotlinClass(MyLoansViewModel.class);
      ViewModelSupplier myLoansStoreProducer = new ViewModelSupplier(this, 0);
      ViewModelSupplier myLoansExtrasProducer = new ViewModelSupplier(this, 1);
      ViewModelSupplier myLoansFactoryProducer = new ViewModelSupplier(this, 2);
      // ViewModelLazy takes the store, factory and extras producers in that order, so the factory
      // supplier is passed before the extras one even though it is built last.
      myLoansViewModelLazy = new ViewModelLazy(myLoansClass, myLoansStoreProducer, myLoansFactoryProducer, myLoansExtrasProducer);
      ViewModelSupplier ownerProducer = new ViewModelSupplier(this, 3);
      // LazyThreadSafetyMode.NONE computes the owner once without locking, so it must only be read
      // from a single thread; the store, extras and factory producers below all share this one
      // owner.
      Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreLambda(ownerProducer, 3));
      KClass sblClass = Reflection.getOrCreateKotlinClass(SBLListingViewModel.class);
      LazyViewModelSupplier sblStoreProducer = new LazyViewModelSupplier(ownerLazy, 19);
      LazyViewModelSupplier sblExtrasProducer = new LazyViewModelSupplier(ownerLazy, 20);
      SblViewModelFactory sblFactoryProducer = new SblViewModelFactory(this, ownerLazy, 2);
      sblViewModelLazy = new ViewModelLazy(sblClass, sblStoreProducer, sblFactoryProducer, sblExtrasProducer);
   }

   public final MyLoansViewModel getMyLoansViewModel() {
      return (MyLoansViewModel)myLoansViewModelLazy.getValue();
   }

   public final SBLListingViewModel getSblViewModel() {
      return (SBLListingViewModel)sblViewModelLazy.getValue();
   }

   // Wraps the host context once so injected views see the fragment component
   public final void initializeComponentContext() {
      if (componentContext == null) {
         Context context = super.getContext();
         componentContext = FragmentComponentManager.createContextWrapper(context, this);
         // The flag is taken from the same base context and only at the first wrap, so a later
         // detach does not change it.
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   // Fills the injected fields only on the first attach
   public final void inject() {
      if (!injected) {
         injected = true;
         // The component is cast to the entry point and component types to obtain the loader; the
         // formatter is built directly, not taken from the component.
         loader = ScreenHelpers.provideLoader((FragmentComponentImpl)(ListingEntryPoint)generatedComponent());
         formatter = new AmountFormatter();
      }
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the unlocked read keeps later calls cheap, and the second check
      // inside the lock stops two threads from each building a manager.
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
      // After detach the base context is null and this returns null, unless the fix is disabled,
      // in which case the wrapper built at an earlier attach is returned.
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
      initializeComponentContext();
      inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Cloning the inflater with a wrapper context lets views inflated from this fragment's
      // layout see the fragment component, not only the activity's.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // Tracks the id of the view being looked up for the error message below
      int missingId = 2131363772;
      // The progress bar and the two text views are only checked for presence; only the recycler
      // view and the empty layout go into the binding.
      if ((ProgressBar)ViewBindings.findChildViewById(view, 2131363772) != null) {
         missingId = 2131363872;
         RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, 2131363872);
         if (recyclerView != null) {
            missingId = 2131364010;
            RelativeLayout emptyLayout = (RelativeLayout)ViewBindings.findChildViewById(view, 2131364010);
            if (emptyLayout != null) {
               RelativeLayout rootLayout = (RelativeLayout)view;
               missingId = 2131364824;
               if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364824) != null) {
                  missingId = 2131364888;
                  if ((TypefacedTextView)ViewBindings.findChildViewById(view, 2131364888) != null) {
                     binding = new SblListingBinding(24, recyclerView, emptyLayout, false);
                     // findNavController throws if the fragment is not hosted by a
                     // NavHostFragment, so this screen must be reached through a navigation graph.
                     navController = NavHostFragment.findNavController(this);
                     // The cast requires the host to be MyLoansActivity; a null activity only
                     // skips setting the title.
                     MyLoansActivity activity = (MyLoansActivity)getActivity();
                     if (activity != null) {
                        String title = getString(2132018219);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                        activity.setToolbarTitle(title);
                     }

                     // The flag on the shared MyLoansViewModel picks the page size and the scroll
                     // bar: 8 with the scroll bar hidden when set, 9 with it shown otherwise, and
                     // the toolbar is made visible in both branches.
                     if (getMyLoansViewModel().isPlSelected) {
                        getMyLoansViewModel().pageSize = 8;
                        MyLoansActivity scrollActivity = (MyLoansActivity)getActivity();
                        if (scrollActivity != null) {
                           scrollActivity.setScrollBarVisible(false);
                        }

                        MyLoansActivity toolbarActivity = (MyLoansActivity)getActivity();
                        if (toolbarActivity != null) {
                           toolbarActivity.setToolbarVisible(true);
                        }
                     } else {
                        getMyLoansViewModel().pageSize = 9;
                        MyLoansActivity scrollActivity = (MyLoansActivity)getActivity();
                        if (scrollActivity != null) {
                           scrollActivity.setScrollBarVisible(true);
                        }

                        MyLoansActivity toolbarActivity = (MyLoansActivity)getActivity();
                        if (toolbarActivity != null) {
                           toolbarActivity.setToolbarVisible(true);
                        }
                     }

                     // The user comes from the repository held by MyLoansViewModel; a null or
                     // empty id skips loading and falls through to show the empty layout.
                     User user = getMyLoansViewModel().userRepository.user;
                     loadLoans: {
                        if (user.getMuthootId() != null) {
                           String muthootId = user.getMuthootId();
                           Intrinsics.checkNotNull(muthootId);
                           if (muthootId.length() > 0) {
                              // The loans list belongs to the view model and outlives this view,
                              // so it is emptied before each new load.
                              getSblViewModel().loans.clear();
                              SBLListingViewModel sblViewModel = getSblViewModel();
                              String requestMuthootId = user.getMuthootId();
                              Intrinsics.checkNotNull(requestMuthootId);
                              // viewModelScope is cancelled when the view model is cleared, not
                              // when this view is destroyed; the break then skips the empty-layout
                              // step.
                              BuildersKt.launch(ViewModelKt.getViewModelScope(sblViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSblLoansBlock(sblViewModel, requestMuthootId, null));
                              break loadLoans;
                           }
                        }

                        SblListingBinding emptyBinding = binding;
                        if (emptyBinding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ViewUtils.setVisible(emptyBinding.emptyLayout, true);
                     }

                     getContext();
                     LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                     SblListingBinding managerBinding = binding;
                     if (managerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     managerBinding.recyclerView.setLayoutManager(layoutManager);
                     SblListingBinding animatorBinding = binding;
                     if (animatorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
                     animatorBinding.recyclerView.setItemAnimator(itemAnimator);
                     Context context = requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                     ArrayList loans = getSblViewModel().loans;
                     AmountFormatter amountFormatter = formatter;
                     // The formatter is filled by inject during attach, so this check throws only
                     // if attach never ran before the view was created.
                     if (amountFormatter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("formatter");
                        throw null;
                     }

                     getMyLoansViewModel();
                     // The adapter receives the same list object that was cleared above.
                     SblListingAdapter listingAdapter = adapter = new SblListingAdapter(context, loans, this, amountFormatter);
                     SblListingBinding adapterBinding = binding;
                     if (adapterBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                     }

                     adapterBinding.recyclerView.setAdapter(listingAdapter);
                     LiveData resultLiveData = getSblViewModel().resultLiveData;
                     LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                     LoanListCallback callback = new LoanListCallback(this, 15);
                     // Observing with the view lifecycle owner removes the observer when the view
                     // is destroyed, so each recreated view registers one fresh observer instead
                     // of stacking them.
                     resultLiveData.observe(viewLifecycleOwner, new LiveDataObserver(callback, 23));
                     return;
                  }
               }
            }
         }
      }

      // Example: if the progress bar and recycler view are found but the empty layout is not,
      // missingId is 2131364010 here, and its resource name goes into the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper currentContext = componentContext;
      // An existing wrapper must belong to this same activity; attaching to a different activity
      // fails the state check rather than reusing the old component.
      Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }
}
