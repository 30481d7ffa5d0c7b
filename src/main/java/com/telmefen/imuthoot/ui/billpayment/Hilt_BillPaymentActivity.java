/*
 * Base class that injects BillPaymentActivity's fields. The constructor registers an
 * ActivityContextListener. injectDependencies takes the user repository and signature helper from
 * the activity's component and sets a new Loader as viewModelFactory.
 */
package com.telmefen.imuthoot.ui.billpayment;

import listeners.ActivityContextListener;

import billpaymentsupport.ActivityComponentEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_BillPaymentActivity extends BaseActivity {
   public boolean injected8;

   public Hilt_BillPaymentActivity() {
      super();
      this.injected8 = false;
      this.addOnContextAvailableListener(new ActivityContextListener(this, 17));
   }

   @Override
   public final void injectDependencies() {
      // The injected8 flag makes injection run at most once per instance, even if
      // injectDependencies is reached again.
      if (!this.injected8) {
         this.injected8 = true;
         ActivityComponentEntryPoint entryPoint = (ActivityComponentEntryPoint)this.generatedComponent();
         // The cast assumes this instance is a BillPaymentActivity; any other subclass would fail
         // here with ClassCastException.
         BillPaymentActivity activity = (BillPaymentActivity)this;
         ActivityComponent component = (ActivityComponent)entryPoint;
         AppComponent appComponent = component.appComponent;
         DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
         activity.userRepository = appComponent.userRepositoryProvider.get();
         activity.signatureHelper = component.signatureHelper();
         activity.viewModelFactory = new Loader(0);
      }

   }
}
