/*
 * Sets the insurance activity's user repository and signature helper once, from the app and
 * activity components of its generated component. The constructor registers a context listener on
 * the activity.
 */
package com.telmefen.imuthoot.ui.insurance;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import insurance.InsuranceComponent;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_InsuranceActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_InsuranceActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 5));
  }

  @Override
  public final void inject() {
    // The injected flag stops a second inject call from fetching the dependencies again.
    if (!injected) {
      injected = true;
      InsuranceComponent component = (InsuranceComponent) generatedComponent();
      BaseActivity activity = (InsuranceActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) component;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
    }
  }
}
