/*
 * Fills in UpiProcessingActivity's dependencies once: the user repository from the app component,
 * the signature helper from the activity component and a new Scheduler. The constructor registers
 * an ActivityContextListener, and the injected50 flag makes any later injectDependencies call do
 * nothing.
 */
package com.telmefen.imuthoot.ui.upi_processing;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import scheduling.Scheduler;

import banklisting.ComponentHolder;

public abstract class Hilt_UpiProcessingActivity extends BaseActivity {
  /**
   * Set to true before any field is filled, so an injection that throws part way is not tried
   * again.
   */
  public boolean injected50 = false;

  public Hilt_UpiProcessingActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 10));
  }

  @Override
  public final void injectDependencies() {
    if (!injected50) {
      injected50 = true;
      ComponentHolder componentHolder = (ComponentHolder) generatedComponent();
      // These casts assume the only subclass is UpiProcessingActivity and the component is an
      // ActivityComponent. Anything else throws ClassCastException.
      UpiProcessingActivity activity = (UpiProcessingActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) componentHolder;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityDependencies();
      // The scheduler is built anew on each injection instead of being taken from a component.
      activity.scheduler = new Scheduler(0);
    }
  }
}
