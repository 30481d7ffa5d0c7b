/*
 * Fills LoanRequestActivity's injected fields once per instance. The constructor registers an
 * ActivityContextListener. injectDependencies sets the injected flag before anything else, so
 * later calls return at once. It then assigns userRepository from the AppComponent and
 * signatureHelper from the ActivityComponent.
 */
package com.telmefen.imuthoot.ui.loanrequest;

import listeners.ActivityContextListener;

import loanrequestscreen.LoanRequestComponentProvider;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_LoanRequestActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_LoanRequestActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 28));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            LoanRequestComponentProvider loanRequestComponentProvider = (LoanRequestComponentProvider) f();
            // Casting this to LoanRequestActivity throws ClassCastException for any other
            // subclass; the fields below are reached through the BaseActivity type.
            BaseActivity loanRequestActivity = (LoanRequestActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) loanRequestComponentProvider;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            loanRequestActivity.userRepository = appComponent.userRepositoryProvider.get();
            loanRequestActivity.signatureHelper = activityComponent.activityDependency();
        }
    }
}
