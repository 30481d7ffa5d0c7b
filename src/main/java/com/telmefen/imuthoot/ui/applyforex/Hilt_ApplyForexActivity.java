/*
 * Injects this activity's dependencies once. The constructor registers an ActivityContextListener
 * built with this activity and 18, and injectDependencies copies a user repository and a signature
 * helper from the component graph into BaseActivity fields.
 */
package com.telmefen.imuthoot.ui.applyforex;

import com.telmefen.imuthoot.util.base.BaseActivity;

import components.ActivityInjector;

import di.ActivityComponent;
import di.AppComponent;
import listeners.ActivityContextListener;

import providers.DependencyProvider;

public abstract class Hilt_ApplyForexActivity extends BaseActivity {
    public boolean injected2 = false;

    public Hilt_ApplyForexActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 18));
    }

    @Override
    public final void injectDependencies() {
        // The injected2 flag turns repeat calls into no-ops, so each provider is read at most once
        // per instance.
        if (!this.injected2) {
            this.injected2 = true;
            ActivityInjector generatedComponent = (ActivityInjector) generatedComponent();
            // Because of this cast, only an ApplyForexActivity can run this method; any other
            // subclass throws ClassCastException here.
            BaseActivity applyForexActivity = (ApplyForexActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) generatedComponent;
            AppComponent singletonComponent = activityComponent.singletonComponent;
            // Obtained from its provider but not kept by this activity
            DependencyProvider resourcesProvider = singletonComponent.resourcesProviderProvider.get();
            applyForexActivity.userRepository = singletonComponent.userRepositoryProvider.get();
            applyForexActivity.signatureHelper = activityComponent.signatureHelper();
        }
    }
}
