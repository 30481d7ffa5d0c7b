/*
 * Base class of ApplyLoanActivity that fills its injected fields. The constructor registers a
 * context listener. inject then copies the user repository and the signature helper from the
 * activity component into the activity.
 */
package com.telmefen.imuthoot.ui.applyloan;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;

import di.AppComponent;

import providers.DependencyProvider;

import applyloan.ActivityEntryPoint;

public abstract class Hilt_ApplyLoanActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ApplyLoanActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 22));
  }

  @Override
  public final void inject() {
    // The flag makes the injection run once per instance, and the cast requires the instance to be
    // an ApplyLoanActivity.
    if (!injected) {
      injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) generatedComponent();
      BaseActivity activity = (ApplyLoanActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) entryPoint;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider resourcesProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
    }
  }
}
