package com.telmefen.imuthoot.ui.settings;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import di.AppComponentSupplier;

/**
 * The application the settings tests run under while com.telmefen.imuthoot.MuthootApplication is
 * not in the build yet (it waits for the pre-login home): the same component as its Hilt base
 * (Hilt_MuthootApplication), nothing else.
 */
public class SettingsTestApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new AppComponentSupplier(this, 27));

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
