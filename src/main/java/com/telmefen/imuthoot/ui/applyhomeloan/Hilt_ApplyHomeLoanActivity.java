/*
 * Base class of ApplyHomeLoanActivity that fills its injected fields. The constructor registers a
 * context listener. inject then copies the user repository and the signature helper from the
 * activity component into the activity.
 */
package com.telmefen.imuthoot.ui.applyhomeloan;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;

import di.AppComponent;

import providers.DependencyProvider;

import applyloan.ActivityEntryPoint;

public abstract class Hilt_ApplyHomeLoanActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ApplyHomeLoanActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 20));
  }

  @Override
  public final void inject() {
    // The flag makes the injection run once per instance, and the cast requires the instance to be
    // an ApplyHomeLoanActivity.
    if (!injected) {
      injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
      BaseActivity activity = (ApplyHomeLoanActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) entryPoint;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider resourcesProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
    }
  }
}
