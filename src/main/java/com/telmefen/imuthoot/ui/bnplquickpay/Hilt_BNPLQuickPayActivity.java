/*
 * Base class that injects BNPLQuickPayActivity's fields. The constructor registers an
 * ActivityContextListener. injectDependencies takes the user repository and signature helper from
 * the activity's component and sets a new Loader as viewModelFactory.
 */
package com.telmefen.imuthoot.ui.bnplquickpay;

import listeners.ActivityContextListener;

import billpaymentsupport.ActivityComponentEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_BNPLQuickPayActivity extends BaseActivity {
   public boolean injected9;

   public Hilt_BNPLQuickPayActivity() {
      super();
      this.injected9 = false;
      this.addOnContextAvailableListener(new ActivityContextListener(this, 19));
   }

   @Override
   public final void injectDependencies() {
      // The injected9 flag makes injection run at most once per instance, even if
      // injectDependencies is called again.
      if (!this.injected9) {
         this.injected9 = true;
         ActivityComponentEntryPoint entryPoint = (ActivityComponentEntryPoint)this.generatedComponent();
         // The cast assumes this instance is a BNPLQuickPayActivity; any other subclass would fail
         // here with ClassCastException.
         BNPLQuickPayActivity activity = (BNPLQuickPayActivity)this;
         ActivityComponent component = (ActivityComponent)entryPoint;
         AppComponent appComponent = component.appComponent;
         DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
         activity.userRepository = appComponent.userRepositoryProvider.get();
         activity.signatureHelper = component.signatureHelper();
         activity.viewModelFactory = new Loader(0);
      }

   }
}
