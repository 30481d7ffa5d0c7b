/*
 * Performs one-time field injection for the splash screen. The constructor registers a
 * context-available listener built with this activity and the tag 6. inject reads providers from
 * the generated component and copies their values into the SplashActivity fields. The injected
 * flag turns every later call into a no-op, so each instance receives its dependencies once.
 */
package com.telmefen.imuthoot.ui.splash;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import startup.ComponentProvider;

public abstract class Hilt_SplashActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SplashActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 6));
    }

    @Override
    public final void inject() {
        // The flag is set before any provider is read, so a repeated call returns at once instead
        // of replacing fields that are already assigned.
        if (!injected) {
            injected = true;
            ComponentProvider provider = (ComponentProvider) generatedComponent();
            SplashActivity activity = (SplashActivity) this;
            // The generated component is cast to ActivityComponent to reach its appComponent,
            // which holds the singleton-style providers.
            ActivityComponent activityComponent = (ActivityComponent) provider;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
            activity.navigationHelper = appComponent.userPreferenceProvider.get();
            activity.appPreferencesHelper = AppComponent.appPreferences(appComponent);
        }
    }
}
