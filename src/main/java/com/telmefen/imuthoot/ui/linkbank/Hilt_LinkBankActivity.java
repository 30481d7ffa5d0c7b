/*
 * Injects LinkBankActivity's fields once. The constructor registers an ActivityContextListener,
 * and injectDependencies, guarded by injected30, copies userRepository from the app component and
 * signatureHelper from the activity component into the activity.
 */
package com.telmefen.imuthoot.ui.linkbank;

import listeners.ActivityContextListener;

import linkbankjobs.LinkBankActivityInjector;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.AppComponent;

import providers.DependencyProvider;

import di.ActivityComponent;

public abstract class Hilt_LinkBankActivity extends BaseActivity {
    public boolean injected30 = false;

    public Hilt_LinkBankActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 18));
    }

    @Override
    public final void injectDependencies() {
        // The flag makes repeat calls return without replacing the injected values.
        if (!injected30) {
            injected30 = true;
            LinkBankActivityInjector injector = (LinkBankActivityInjector) generatedComponent();
            // The cast requires this to be a LinkBankActivity; another subclass fails with
            // ClassCastException.
            BaseActivity activity = (LinkBankActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            // Obtained but not used here.
            DependencyProvider dependencyProvider = appComponent.dependencyProvider.get();
            activity.userRepository = appComponent.userRepository.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
