package com.telmefen.imuthoot;

import Mb.g_2;

import Ob.b_2;

import android.app.Application;

import core.MuthootApplicationInjector;

import di.AppComponentSupplier;

/**
 * Base class of MuthootApplication; f() returns whatever componentManager.f() gives.
 */
public abstract class Hilt_MuthootApplication extends Application implements b_2 {
  public final g_2 componentManager =
      new g_2(new AppComponentSupplier(this, 27));

  public boolean injected = false;

  @Override
  public final Object f() {
    return componentManager.f();
  }

  @Override
  public void onCreate() {
    // The injected flag limits the lookup to the first onCreate call.
    if (!injected) {
      injected = true;
      // Nothing to inject; the component is only resolved once here.
      MuthootApplicationInjector injector = (MuthootApplicationInjector) componentManager.f();
      MuthootApplication application = (MuthootApplication) this;
      injector.getClass();
    }
    super.onCreate();
  }
}
