package com.telmefen.imuthootwear;

import app.di.AppComponent;
import app.di.AppHolder;

import U1.b_2;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class MuthootWearApp extends Application implements b_2 {

    // Holder of the Component linked to this class's lifecycle
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppHolder(this));

    // Flag to know we've injected ourselves
    public boolean injected = false;

    @Override
    public final Object d() {
        // Delegates to componentManager rather than holding a component of its own.
        return componentManager.d();
    }

    @Override
    public void onCreate() {
        // The flag limits the component lookup to the first onCreate call, and the lookup runs
        // before super.onCreate().
        if (!injected) {
            injected = true;
            ((AppComponent) componentManager.d()).getClass();
        }
        super.onCreate();
    }
}
