/*
 * Shows the SBL customer records held in the shared BNPLQuickPayViewModel and wires itself into
 * Hilt by hand. onAttach wraps the context through FragmentComponentManager and injects once, and
 * generatedComponent builds its component manager lazily under a lock. getContext and
 * onGetLayoutInflater hand out the wrapped context. onViewCreated binds the toolbar and action
 * bar, fills a vertical RecyclerView with a CustomerListAdapter, and observes the view model's OTP
 * stream for the view's lifetime.
 */
package com.telmefen.imuthoot.ui.bnplquickpay.search;


import android.content.ContextWrapper;
import observers.LiveDataObserver;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import customerlistsupport.FragmentComponentEntryPoint;
import customerlistsupport.FragmentProducer;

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

import utils.ScreenHelpers;
import com.telmefen.imuthoot.ui.bnplquickpay.BNPLQuickPayViewModel;
import com.telmefen.imuthoot.util.viewutil.TypefacedTextView;

import customerlist.ToolbarBinding;

import di.ApplicationComponentHolder;

import adapters.CustomerListAdapter;
import actions.ClickAction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import listeners.NavigationClickListener;

import java.util.ArrayList;

import loading.Loader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class BNPLCustomerListFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ToolbarBinding binding;

   public NavController localeHelper;

   public ContextWrapper componentManager;
   /**
    * componentLock guards the double-checked creation in generatedComponent.
    * generatedComponentManager is volatile so that the unlocked first read sees a fully built
    * manager.
    */
   public final Object componentLock;
   public boolean injectedFlag;
   public volatile FragmentComponentManager generatedComponentManager;
   public boolean componentContextAvailable;

   public Loader injectedFragmentComponent;

   public final ViewModelLazy viewModelDelegate;

   public BNPLCustomerListFragment() {
      // Passing the layout id to super lets Fragment inflate the view itself, which is why
      // onCreateView is not overridden.
      super(2131558642);
      this.componentLock = new Object();
      this.injectedFlag = false;
      FragmentProducer factoryProducer = new FragmentProducer(this, 2);
      // ViewModelLazy takes store, factory and extras producers in that order, so FragmentProducer
      // 0 supplies the store, 2 the factory and 1 the extras. Nothing resolves until getViewModel
      // is called in onViewCreated.
      this.viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(BNPLQuickPayViewModel.class), new FragmentProducer(this, 0), factoryProducer, new FragmentProducer(this, 1));
   }

   public final BNPLQuickPayViewModel getViewModel() {
      return (BNPLQuickPayViewModel)this.viewModelDelegate.getValue();
   }

   public final void ensureComponentManager() {
      // The wrapper is created only once, so getContext keeps returning the same object. The flag
      // is read from the base context at that same moment.
      if (this.componentManager == null) {
         this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.componentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // The outer check skips the lock on later calls, and the inner check stops two threads that
      // both passed the outer check from each creating a manager.
      if (this.generatedComponentManager == null) {
         Object lock = this.componentLock;
         synchronized(lock) {
            if (this.generatedComponentManager == null) {
               this.generatedComponentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When the fragment is not attached, super.getContext() is null and null is returned, unless
      // the flag set in ensureComponentManager is true. In that case the wrapper is returned,
      // possibly one made during an earlier attach.
      if (super.getContext() == null && !this.componentContextAvailable) {
         return null;
      } else {
         this.ensureComponentManager();
         return this.componentManager;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Default view model creation goes through Hilt's fragment factory, which wraps the plain
      // Fragment factory so that injected view models can be built.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentManager();
      // Both onAttach overloads share injectedFlag, so whichever runs first does the injection and
      // the other skips it.
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint)this.generatedComponent();
         this.injectedFragmentComponent = ScreenHelpers.provideLoader((ApplicationComponentHolder)entryPoint);
      }

   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater with a wrapped context means views inflated for this fragment receive
      // the Hilt-wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // ToolbarBinding here binds the fragment's whole view. Its toolbar field is itself a
      // ToolbarBinding, whose toolbar and content fields are the Toolbar and the title text view,
      // and the outer content field is the RecyclerView.
      this.binding = ToolbarBinding.bind(view);
      this.localeHelper = NavHostFragment.findNavController(this);
      // activity is null when the fragment has no host. In that case the action bar setup is
      // skipped, but the list is still set up.
      AppCompatActivity activity = (AppCompatActivity)this.getActivity();
      if (activity != null) {
         ToolbarBinding toolbarBinding = this.binding;
         // binding was assigned just above, so this check and the similar ones below only mirror
         // Kotlin lateinit reads and do not throw on this path.
         if (toolbarBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         activity.setSupportActionBar((Toolbar)((ToolbarBinding)toolbarBinding.toolbar).toolbar);
      }

      ActionBar supportActionBar;
      if (activity != null) {
         supportActionBar = activity.getSupportActionBar();
      } else {
         supportActionBar = null;
      }

      if (supportActionBar != null) {
         // setupActionBar is passed true and an empty string; the visible title is set on the
         // toolbar's own text view just below.
         ScreenHelpers.setupActionBar(supportActionBar, true, "");
         ToolbarBinding titleBinding = this.binding;
         if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((TypefacedTextView)((ToolbarBinding)titleBinding.toolbar).content).setText(this.getString(2132018705));
         ToolbarBinding navigationBinding = this.binding;
         if (navigationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((Toolbar)((ToolbarBinding)navigationBinding.toolbar).toolbar).setNavigationOnClickListener(new NavigationClickListener(activity, 8));
      }

      this.getContext();
      // Orientation 1 is RecyclerView.VERTICAL and reverse layout is false, so customers are
      // listed top to bottom.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext(), 1, false);
      ToolbarBinding layoutBinding = this.binding;
      if (layoutBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((RecyclerView)layoutBinding.content).setLayoutManager(layoutManager);
      ToolbarBinding animatorBinding = this.binding;
      if (animatorBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
      ((RecyclerView)animatorBinding.content).setItemAnimator(itemAnimator);
      ToolbarBinding adapterBinding = this.binding;
      if (adapterBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // getSblCustomerDetails throws if the list was never set, so the view model must already
      // hold the customers before this view is created.
      ArrayList customerDetails = this.getViewModel().getSblCustomerDetails();
      CustomerListAdapter adapter = new CustomerListAdapter(customerDetails, this, 4);
      ((RecyclerView)adapterBinding.content).setAdapter(adapter);
      // Observing with the view lifecycle owner removes the observer when the view is destroyed,
      // so a recreated view does not leave a second observer running.
      this.getViewModel().otpLiveData.observe(this.getViewLifecycleOwner(), new LiveDataObserver(15, new ClickAction(this, 13)));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.componentManager;
      // Hilt fragments must not be retained. If a wrapper exists from an earlier attach, its
      // activity must be the one attaching now, or checkState throws with the given message.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentManager();
      if (!this.injectedFlag) {
         this.injectedFlag = true;
         FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint)this.generatedComponent();
         this.injectedFragmentComponent = ScreenHelpers.provideLoader((ApplicationComponentHolder)entryPoint);
      }

   }
}
