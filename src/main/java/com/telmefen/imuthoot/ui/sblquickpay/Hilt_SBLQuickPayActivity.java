/*
 * Base class for SBLQuickPayActivity. The constructor registers an ActivityContextListener.
 * injectDependencies, guarded by a flag, takes the user repository from the app component and the
 * signature helper from the activity component, creates a new Loader, and stores all three on the
 * subclass. The unconditional cast to SBLQuickPayActivity means any other subclass would fail with
 * ClassCastException when injection runs.
 */
package com.telmefen.imuthoot.ui.sblquickpay;

import listeners.ActivityContextListener;

import di.ActivityComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_SBLQuickPayActivity extends BaseActivity {
    /**
     * Starts false for each instance. It is set before any field is assigned, so every later call
     * returns at once.
     */
    public boolean injected = false;

    public Hilt_SBLQuickPayActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 17));
    }

    // Performs the field injection only once per instance.
    @Override
    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ActivityComponent activityComponent = (ActivityComponent) generatedComponent();
        SBLQuickPayActivity sBLQuickPayActivity = (SBLQuickPayActivity) this;
        ActivityComponent activityComponentImpl = activityComponent;
        AppComponent appComponent = activityComponentImpl.appComponent;
        DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
        sBLQuickPayActivity.userRepository = appComponent.userRepositoryProvider.get();
        sBLQuickPayActivity.signatureHelper = activityComponentImpl.signatureHelper();
        sBLQuickPayActivity.loadingIndicator = new Loader(0);
    }
}
