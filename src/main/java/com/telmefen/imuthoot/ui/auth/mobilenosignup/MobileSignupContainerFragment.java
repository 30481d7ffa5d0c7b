/*
 * Hosts the mobile-number sign-up screen: once its own view exists, it shows a new
 * MobileNumberSignUpFragment as a dialog and gives that dialog a back-reference to this fragment.
 * The rest is Hilt wiring. It builds one FragmentComponentManager per instance, routes getContext
 * and layout inflation through a component-aware context wrapper, and injects on the first attach.
 * Both onAttach overloads share the injected flag, so injection happens once whichever one the
 * framework calls.
 */
package com.telmefen.imuthoot.ui.auth.mobilenosignup;




import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;


import signup.MobileSignupContainerFragmentInjector;

public final class MobileSignupContainerFragment extends Fragment implements GeneratedComponentManager<Object> {
   public ContextWrapper componentContext;
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
    * another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public MobileSignupContainerFragment() {
      // The layout resource goes to the Fragment constructor, so the base class inflates it
      // without an onCreateView override.
      super(2131558590);
   }

   // Wraps the host context so Hilt can resolve dependencies for this fragment.
   public final void initializeComponentContext() {
      // The wrapper is built only once, and later calls keep it; the Activity onAttach check
      // rejects a reattach to a different activity.
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         Object lock;
         lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // After detach, super.getContext() is null. Null is then returned unless the fix is
      // disabled, in which case the stale wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so that Hilt-injected view models can be created for this
      // fragment.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MobileSignupContainerFragmentInjector) this.generatedComponent()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      // Runs on every view creation, so a recreated view shows another dialog. The activity's
      // fragment manager owns the dialog, not this fragment's child manager.
      MobileNumberSignUpFragment fragment = new MobileNumberSignUpFragment();
      fragment.containerFragment = this;
      FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
      fragment.show(fragmentManager, null);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // Throws IllegalStateException if the fragment is reattached to an activity other than the
      // one its wrapper was built for.
      Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MobileSignupContainerFragmentInjector) this.generatedComponent()).getClass();
      }
   }
}
