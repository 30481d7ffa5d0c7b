/*
 * Supplies field injection for the credit score activity. On its first call per instance,
 * injectDependencies casts the generated component to reach the app component and fills in the
 * user repository, the signature helper and a new loader.
 */
package com.telmefen.imuthoot.ui.creditscore;

import com.telmefen.imuthoot.util.base.BaseActivity;

import listeners.ActivityContextListener;

import di.ActivityComponent;
import di.AppComponent;

import loading.Loader;

import providers.DependencyProvider;

import scoring.CreditScoreActivity_GeneratedInjector;

public abstract class Hilt_CreditScoreActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_CreditScoreActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 24));
    }

    @Override
    public final void injectDependencies() {
        // The flag makes repeat calls do nothing, so the fields are assigned only once for each
        // activity instance.
        if (!injected) {
            injected = true;
            CreditScoreActivity_GeneratedInjector injector = (CreditScoreActivity_GeneratedInjector) generatedComponent();
            CreditScoreActivity activity = (CreditScoreActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.getSignatureHelper();
            // A new loader is created for each injection rather than taken from a provider.
            activity.bottomSheet = new Loader(0);
        }
    }
}
