/*
 * Supplies ReferEarnActivity's injected fields. The constructor registers an
 * ActivityContextListener for when a context becomes available. injectDependencies then takes the
 * user repository and a helper from the components reached through f(), and creates a new Loader.
 */
package com.telmefen.imuthoot.ui.referearn;

import listeners.ActivityContextListener;

import applyloan.ActivityEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_ReferEarnActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ReferEarnActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 10));
  }

  @Override
  public final void injectDependencies() {
    // The injected flag turns repeated calls into no-ops, so fields set here are never replaced
    // later.
    if (!injected) {
      injected = true;
      ActivityEntryPoint entryPoint = (ActivityEntryPoint) f();
      ReferEarnActivity activity = (ReferEarnActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) entryPoint;
      AppComponent singletonComponent = activityComponent.singletonComponent;
      DependencyProvider dependencyProvider = singletonComponent.dependencyProviderProvider.get();
      activity.userRepository = singletonComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
      activity.helper = new Loader(0);
    }
  }
}
