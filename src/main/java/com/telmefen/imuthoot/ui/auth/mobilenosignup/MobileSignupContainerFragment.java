package com.telmefen.imuthoot.ui.auth.mobilenosignup;

import Mb.g_2;
import Mb.i_2;

import Ob.b_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import g5.I_2;
import g5.R2_2;
import g5.f3_2;

import signup.MobileSignupContainerFragmentInjector;

public final class MobileSignupContainerFragment extends Fragment implements b_2 {
   public i_2 componentContext;
   public boolean disableGetContextFix;
   public volatile g_2 componentManager;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public MobileSignupContainerFragment() {
      super(2131558590);
   }

   // Wraps the host context so Hilt can resolve dependencies for this fragment.
   public final void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = new i_2(context, this);
         this.disableGetContextFix = I_2.a(super.getContext());
      }
   }

   @Override
   public final Object f() {
      if (this.componentManager == null) {
         Object lock;
         lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new g_2(this);
            }
         }
      }
      return this.componentManager.f();
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return R2_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MobileSignupContainerFragmentInjector) this.f()).getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(new i_2(inflater, this));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      super.onViewCreated(view, bundle);
      MobileNumberSignUpFragment fragment = new MobileNumberSignUpFragment();
      fragment.containerFragment = this;
      FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
      fragment.show(fragmentManager, null);
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      i_2 context = this.componentContext;
      f3_2.a(context == null || g_2.c(context) == activity,
              "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((MobileSignupContainerFragmentInjector) this.f()).getClass();
      }
   }
}
