/*
 * Injects the notification activity's fields from the dependency graph. A listener registered in
 * the constructor runs once a context is available. injectDependencies casts the component to the
 * activity component, then assigns userRepository from the singleton component and signatureHelper
 * from the activity component.
 */
package com.telmefen.imuthoot.ui.notification;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import notifications.NotificationEntryPoint;

import providers.DependencyProvider;

public abstract class Hilt_NotificationActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_NotificationActivity() {
    addOnContextAvailableListener(new ActivityContextListener(this, 27));
  }

  @Override
  public final void injectDependencies() {
    // Member injection runs only once per instance
    if (!injected) {
      // Setting the flag first means a failing lookup leaves the activity uninjected, with no
      // second attempt.
      injected = true;
      NotificationEntryPoint entryPoint = (NotificationEntryPoint) generatedComponent();
      BaseActivity activity = (NotificationActivity) this;
      ActivityComponent switchedToNotificationActivitySubcomponentBuilder7 = ((ActivityComponent) entryPoint);
      AppComponent appComponent = switchedToNotificationActivitySubcomponentBuilder7.singletonComponent;

      DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
      activity.userRepository = appComponent.userRepositoryProvider.get();
      activity.signatureHelper = switchedToNotificationActivitySubcomponentBuilder7.signatureHelper();
    }
  }
}
