/*
 * Registers a context-available listener in the constructor. injectDependencies fills
 * UpiAppsListingActivity's userRepository, signatureHelper and selectedApp from the activity and
 * app components, at most once per instance.
 */
package com.telmefen.imuthoot.ui.upi;

import listeners.ActivityContextListener;

import injection.ActivityComponentHolder;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import loading.Loader;

/**
 * Base of UpiAppsListingActivity: fills in its injected fields once from the activity component, as
 * the payment screens' bases do.
 */
public abstract class Hilt_UpiAppsListingActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_UpiAppsListingActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 28));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            // Set first, so any repeated call returns without touching the fields.
            injected = true;
            ActivityComponentHolder holder = (ActivityComponentHolder) generatedComponent();
            UpiAppsListingActivity activity = (UpiAppsListingActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) holder;
            AppComponent appComponent = activityComponent.appComponent;
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.signatureHelper();
            // selectedApp is a new Loader rather than one taken from a component.
            activity.selectedApp = new Loader(0);
        }
    }
}
