/*
 * Fills a MuthootPayActivity's userRepository and signatureHelper from the dependency graph, at
 * most once per instance. The constructor registers an ActivityContextListener for when the
 * activity's context becomes available, and injectDependencies reads both values from the
 * component returned by generatedComponent.
 */
package com.telmefen.imuthoot.ui.muthootpay;

import listeners.ActivityContextListener;
import paysupport.MuthootPayActivityInjector;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_MuthootPayActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_MuthootPayActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 0));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            MuthootPayActivityInjector injector = (MuthootPayActivityInjector) generatedComponent();
            // The cast to MuthootPayActivity throws ClassCastException for any other subclass;
            // because the injected flag is set first, repeat calls do nothing.
            BaseActivity activity = (MuthootPayActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            // Requested from the component but not assigned
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
