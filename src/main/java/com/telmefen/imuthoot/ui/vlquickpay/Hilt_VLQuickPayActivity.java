/*
 * Fills in VLQuickPayActivity's dependencies once, the same way the UPI processing activity's
 * injector does, and also gives it a new PaymentHandler. The injected51 flag makes later calls do
 * nothing.
 */
package com.telmefen.imuthoot.ui.vlquickpay;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import payment.PaymentHandler;

import providers.DependencyProvider;

import banklisting.ComponentHolder;

import scheduling.Scheduler;

public abstract class Hilt_VLQuickPayActivity extends BaseActivity {
  /**
   * Set to true before any field is filled, so an injection that fails part way is not retried.
   */
  public boolean injected51 = false;

  public Hilt_VLQuickPayActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 11));
  }

  @Override
  public final void injectDependencies() {
    if (!injected51) {
      injected51 = true;
      ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
      // The casts assume the only subclass is VLQuickPayActivity with an ActivityComponent
      // component. Otherwise they throw ClassCastException.
      VLQuickPayActivity activity = (VLQuickPayActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) componentHolder;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityDependencies();
      // Scheduler and PaymentHandler are both built anew on each injection rather than taken from
      // a component.
      activity.scheduler = new Scheduler(0);
      activity.paymentHandler = new PaymentHandler();
    }
  }
}
