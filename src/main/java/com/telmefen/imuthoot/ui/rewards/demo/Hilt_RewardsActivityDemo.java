/*
 * Injects RewardsActivityDemo's dependencies once. The constructor registers a context-available
 * listener. inject() resolves the user repository from the app-level component and the signature
 * helper from the activity component, and stores both in fields inherited from BaseActivity.
 */
package com.telmefen.imuthoot.ui.rewards.demo;

import listeners.ActivityContextListener;

import rewardsdemodi.GeneratedDemoActivityComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_RewardsActivityDemo extends BaseActivity {
  public boolean injected = false;

  public Hilt_RewardsActivityDemo() {
    addOnContextAvailableListener(new ActivityContextListener(this, 15));
  }

  @Override
  public final void inject() {
    // The flag is set before anything is resolved, so repeated or re-entrant calls return early
    // and the fields are assigned at most once per instance.
    if (!injected) {
      injected = true;
      GeneratedDemoActivityComponent component = (GeneratedDemoActivityComponent) generatedComponent();
      BaseActivity activity = (RewardsActivityDemo) this;
      ActivityComponent activityComponent = (ActivityComponent) component;
      AppComponent appComponent = activityComponent.appComponent;
      // Resolved for its side effect; the instance itself is not used here
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityDependencies();
    }
  }
}
