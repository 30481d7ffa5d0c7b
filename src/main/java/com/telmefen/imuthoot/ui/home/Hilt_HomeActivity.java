/*
 * Registers a context-available listener when the activity is built, and performs one-time field
 * injection for HomeActivity. The injected fields are the user repository and the signature
 * helper, both taken from the activity component, and an AppUpdateManager built from the
 * application context that the app component holds.
 */
package com.telmefen.imuthoot.ui.home;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.telmefen.imuthoot.Hilt_MuthootApplication;
import com.telmefen.imuthoot.util.base.BaseActivity;

import dagger.internal.Preconditions;

import di.ActivityComponent;

import homescreen.HomeActivity_GeneratedInjector;

import kotlin.jvm.internal.Intrinsics;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

public abstract class Hilt_HomeActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HomeActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 17));
  }

  // Field injection, performed only once per instance
  @Override
  public final void injectDependencies() {
    // The flag is set before any work, so a second call does nothing, even if this first pass
    // throws partway through.
    if (!injected) {
      injected = true;
      HomeActivity_GeneratedInjector generatedInjector = ((HomeActivity_GeneratedInjector) generatedComponent());
      // The cast only succeeds when the concrete subclass is HomeActivity; any other subclass
      // throws ClassCastException here.
      HomeActivity homeActivity = (HomeActivity) this;
      ActivityComponent component = (ActivityComponent) generatedInjector;
      DependencyProvider dependencyProvider = component.appComponent.dependencyProvider.get();
      homeActivity.userRepository = component.appComponent.userRepository.get();
      homeActivity.signatureHelper = component.signatureHelper();

      // checkNotNullFromProvides throws if the stored application context is null, so
      // AppUpdateManagerFactory.create never gets a null context.
      Hilt_MuthootApplication application = (Hilt_MuthootApplication) component.appComponent.applicationContextModule.applicationContext;
      Preconditions.checkNotNullFromProvides(application);
      AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(application);
      Intrinsics.checkNotNullExpressionValue(appUpdateManager, "create(...)");

      homeActivity.appUpdateManager = appUpdateManager;
    }
  }
}
