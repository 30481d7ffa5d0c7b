/*
 * Injects the referral activity's dependencies by hand. The constructor registers an
 * ActivityContextListener. injectDependencies reads the activity and app components from the
 * generated component and assigns the user repository and signature helper onto the activity. The
 * injected flag stops a second call from assigning them again.
 */
package com.telmefen.imuthoot.ui.referral;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import applyloan.ActivityEntryPoint;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_ReferralActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_ReferralActivity() {
        super();
        this.addOnContextAvailableListener(new ActivityContextListener(this, 11));
    }

    @Override
    public final void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ActivityEntryPoint archModel = (ActivityEntryPoint) this.generatedComponent();
            // The cast only succeeds for a ReferralActivity instance, so this base class serves
            // only that subclass.
            BaseActivity activity = (ReferralActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) archModel;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider resourcesProvider = appComponent.dependencyProviderFactory.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.signatureHelper();
        }
    }
}
