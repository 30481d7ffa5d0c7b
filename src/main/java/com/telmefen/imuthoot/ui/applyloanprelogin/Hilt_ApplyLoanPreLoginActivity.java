/*
 * Registers a context-available listener in its constructor. injectDependencies fills
 * userRepository and signatureHelper from the application and activity components, at most once
 * per instance.
 */
package com.telmefen.imuthoot.ui.applyloanprelogin;

import applyloan.ActivityEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import listeners.ActivityContextListener;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_ApplyLoanPreLoginActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ApplyLoanPreLoginActivity() {
        // The listener is added in the constructor so that it is in place before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 23));
    }

    @Override
    public final void injectDependencies() {
        // The flag stops a second call from re-injecting and replacing fields that are already
        // set.
        if (!injected) {
            injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) f();
            BaseActivity activity = (ApplyLoanPreLoginActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider resources = appComponent.resourcesProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityDependency();
        }
    }
}
