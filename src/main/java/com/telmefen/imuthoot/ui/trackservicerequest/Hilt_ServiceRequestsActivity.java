/*
 * Performs one-time injection for ServiceRequestsActivity in the same way as the splash screen.
 * The constructor registers a context-available listener tagged 7, and inject fills userRepository
 * and signatureHelper from the generated component. The injected flag stops a later call from
 * running the body again.
 */
package com.telmefen.imuthoot.ui.trackservicerequest;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import trackrequest.ServiceRequestsComponent;

public abstract class Hilt_ServiceRequestsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ServiceRequestsActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 7));
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ServiceRequestsComponent component = (ServiceRequestsComponent) generatedComponent();
            // After the cast the reference is typed as BaseActivity, so only fields declared on
            // BaseActivity are assigned. The cast throws ClassCastException if this is any other
            // subclass.
            BaseActivity activity = (ServiceRequestsActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) component;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
