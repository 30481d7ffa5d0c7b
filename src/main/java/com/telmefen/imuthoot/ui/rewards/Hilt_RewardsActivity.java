/*
 * Injects RewardsActivity's dependencies once. The constructor registers a context-available
 * listener on the activity. inject() takes the user repository from the app-level component and
 * the signature helper from the activity component, and stores both in fields inherited from
 * BaseActivity.
 */
package com.telmefen.imuthoot.ui.rewards;

import listeners.ActivityContextListener;

import linkpaninjection.GeneratedActivityComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_RewardsActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_RewardsActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 13));
  }

  @Override
  public final void inject() {
    // The flag is set before anything is resolved, so a second or re-entrant call returns without
    // touching the fields.
    if (!injected) {
      injected = true;
      GeneratedActivityComponent component = (GeneratedActivityComponent) generatedComponent();
      BaseActivity activity = (RewardsActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) component;
      AppComponent appComponent = activityComponent.appComponent;
      // Resolved for its side effect; the instance itself is not used here
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityDependencies();
    }
  }
}
