/*
 * Injects the quick-pay activity's dependencies. The constructor registers a context-available
 * listener, and inject fills the BaseActivity fields userRepository and signatureHelper from the
 * activity and app components.
 */
package com.telmefen.imuthoot.ui.glquickpay;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import applyloan.ActivityEntryPoint;

public abstract class Hilt_GLQuickPayActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_GLQuickPayActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this, 5));
    }

    @Override
    public final void inject() {
        // The injected flag makes repeat calls do nothing, so the fields are set once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) this.generatedComponent();
            BaseActivity unsafeCast = (GLQuickPayActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = activityComponent.appComponent;

            DependencyProvider provider = appComponent.dependencyProvider.get();

            // userRepository comes from the app component's provider, while signatureHelper comes
            // from the activity component.
            unsafeCast.userRepository = appComponent.userRepositoryProvider.get();
            unsafeCast.signatureHelper = activityComponent.activityHelper();
        }
    }
}
