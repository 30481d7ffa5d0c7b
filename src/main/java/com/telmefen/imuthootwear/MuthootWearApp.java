/*
 * Android application entry point that owns a Hilt ApplicationComponentManager built around an
 * AppHolder and hands out its component. onCreate resolves the component once, before the
 * framework's own onCreate runs.
 */
package com.telmefen.imuthootwear;

import app.di.AppHolder;
import app.di.AppInjector;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public final class MuthootWearApp extends Application implements GeneratedComponentManager<Object> {

    // Holder of the Component linked to this class's lifecycle
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppHolder(this));

    // Flag to know we've injected ourselves
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag is set before the lookup, so a second onCreate on the same instance skips it;
        // the cast throws ClassCastException if the component is not an AppInjector.
        if (!injected) {
            injected = true;
            ((AppInjector) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }
}
