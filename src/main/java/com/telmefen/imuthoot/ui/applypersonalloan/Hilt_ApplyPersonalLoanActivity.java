/*
 * Injects dependencies once into the personal-loan activity. The constructor registers a
 * context-available listener, and inject copies a user repository from the app-level component and
 * an activity-scoped dependency from the activity component into the BaseActivity fields. The
 * injected flag turns every later inject call into a no-op.
 */
package com.telmefen.imuthoot.ui.applypersonalloan;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import injectors.ApplyPersonalLoanActivityInjector;

public abstract class Hilt_ApplyPersonalLoanActivity extends BaseActivity {
    public boolean injected;

    public Hilt_ApplyPersonalLoanActivity() {
        this.injected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this, 24));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            // The flag is set before any lookup, so even a lookup that throws leaves later calls
            // skipping injection.
            this.injected = true;
            ApplyPersonalLoanActivityInjector injector = (ApplyPersonalLoanActivityInjector) this.generatedComponent();
            BaseActivity activity = (ApplyPersonalLoanActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.getActivityScopedDependency();
        }
    }

}
