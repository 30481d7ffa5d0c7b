/*
 * Application base class that creates its Hilt component manager when the object is built. On the
 * first onCreate only, it resolves the component as a MuthootApplicationInjector and then runs the
 * framework's onCreate. The injected flag, shared with onCreate, limits that lookup to a single
 * call.
 */
package com.telmefen.imuthoot;

import android.app.Application;

import core.MuthootApplicationInjector;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponentSupplier;

/**
 * Base class of MuthootApplication; generatedComponent() returns whatever componentManager gives.
 */
public abstract class Hilt_MuthootApplication extends Application implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new AppComponentSupplier(this, 27));

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is only resolved once here.
      MuthootApplicationInjector injector = (MuthootApplicationInjector) componentManager.generatedComponent();
      MuthootApplication application = (MuthootApplication) this;
      injector.getClass();
    }
    // Runs after the component lookup, so subclass code that follows super.onCreate() sees a
    // resolved component.
    super.onCreate();
  }
}
