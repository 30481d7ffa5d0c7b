/*
 * Fills LoanActivity's injected fields once per instance. The constructor registers an
 * ActivityContextListener for when a context becomes available. injectDependencies sets the
 * injected flag first, so repeat calls return at once. It then takes userRepository from the
 * AppComponent, signatureHelper from the ActivityComponent, and a new Loader as sessionManager.
 */
package com.telmefen.imuthoot.ui.loan;

import listeners.ActivityContextListener;

import loanscreen.LoanComponentProvider;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_LoanActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_LoanActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 26));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            // The object returned by f() must be both a LoanComponentProvider and an
            // ActivityComponent, or one of the casts throws.
            LoanComponentProvider loanComponentProvider = (LoanComponentProvider) f();
            LoanActivity loanActivity = (LoanActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) loanComponentProvider;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            loanActivity.userRepository = appComponent.userRepositoryProvider.get();
            loanActivity.signatureHelper = activityComponent.activityDependency();
            loanActivity.sessionManager = new Loader(0);
        }
    }
}
