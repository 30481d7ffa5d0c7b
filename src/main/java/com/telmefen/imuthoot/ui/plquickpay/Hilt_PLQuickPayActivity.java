/*
 * Fills PLQuickPayActivity's fields once. The constructor registers a context-available listener.
 * inject(), guarded by the injected flag, takes the user repository from the app component and the
 * signature helper from the activity component, and builds a fresh Loader.
 */
package com.telmefen.imuthoot.ui.plquickpay;

import listeners.ActivityContextListener;

import quickpayinjection.PLQuickPayComponentHolder;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_PLQuickPayActivity extends BaseActivity {

  public boolean injected = false;

  public Hilt_PLQuickPayActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 2));
  }

  @Override
  public final void inject() {
    // A repeated call returns at once, so the fields set by the first call are never replaced.
    if (injected) return;
    injected = true;
    // Needs a component that is both a PLQuickPayComponentHolder and an ActivityComponent.
    PLQuickPayComponentHolder componentHolder = (PLQuickPayComponentHolder) generatedComponent();
    PLQuickPayActivity activity = (PLQuickPayActivity) this;
    ActivityComponent activityComponent = (ActivityComponent) componentHolder;
    AppComponent appComponent = activityComponent.appComponent;
    // requested from its provider, the value itself is not used
    DependencyProvider depProvider = appComponent.dependencyProvider.get();
    activity.userRepository = appComponent.userRepositoryProvider.get();
    activity.signatureHelper = activityComponent.getSignatureHelper();
    // The Loader is built here, not taken from a component, so each activity instance gets its
    // own.
    activity.loader = new Loader(0);
  }
}
