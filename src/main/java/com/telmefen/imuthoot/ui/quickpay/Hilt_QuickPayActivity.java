/*
 * Injects QuickPayActivity on the first injectDependencies call. It reaches the app component
 * through the activity component and assigns the user repository and signature helper fields
 * declared on BaseActivity.
 */
package com.telmefen.imuthoot.ui.quickpay;

import listeners.ActivityContextListener;

import quickpaysupport.QuickPayActivityGeneratedComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_QuickPayActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_QuickPayActivity() {
        // Registered in the constructor, so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 7));
    }

    @Override
    public final void injectDependencies() {
        // Later calls are no-ops, so each activity instance is injected once.
        if (!injected) {
            injected = true;
            QuickPayActivityGeneratedComponent component = (QuickPayActivityGeneratedComponent) generatedComponent();
            // The cast assumes the concrete class is QuickPayActivity; any other subclass throws
            // ClassCastException.
            BaseActivity activity = (QuickPayActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) component;
            AppComponent appComponent = activityComponent.appComponent;
            // Resolved for its side effects only; the value is not stored.
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.createActivityDependencies();
        }
    }
}
