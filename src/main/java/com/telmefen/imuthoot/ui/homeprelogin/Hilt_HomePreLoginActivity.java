/*
 * Fills the home pre-login activity's dependency fields once from its generated component.
 * inject() casts the component to the activity and app components, then sets the user repository,
 * the signature helper from the activity component, a new Loader, and an AppUpdateManager built on
 * the application context. The constructor registers a context listener on the activity.
 */
package com.telmefen.imuthoot.ui.homeprelogin;

import listeners.ActivityContextListener;

import prelogin.HomePreLoginComponent;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.telmefen.imuthoot.Hilt_MuthootApplication;
import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import dagger.hilt.internal.Preconditions;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_HomePreLoginActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_HomePreLoginActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 1));
  }

  @Override
  public final void inject() {
    // The injected flag makes inject run once: a second call returns without replacing any field.
    if (!injected) {
      injected = true;
      HomePreLoginComponent component = (HomePreLoginComponent) generatedComponent();
      HomePreLoginActivity activity = (HomePreLoginActivity) this;
      ActivityComponent activityComponent = (ActivityComponent) component;
      AppComponent appComponent = activityComponent.appComponent;
      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = activityComponent.activityHelper();
      activity.loader = new Loader(0);
      Hilt_MuthootApplication application =
          (Hilt_MuthootApplication) appComponent.applicationContextModule.applicationContext;
      // Preconditions.checkNotNull throws a NullPointerException when the app component holds no
      // application context, so the update manager is never created without one.
      Preconditions.checkNotNull(application);
      AppUpdateManager manager = AppUpdateManagerFactory.create(application);
      activity.appUpdateManager = manager;
    }
  }
}
