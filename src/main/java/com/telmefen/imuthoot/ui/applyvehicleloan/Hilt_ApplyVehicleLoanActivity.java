/*
 * Base class of ApplyVehicleLoanActivity that fills in its dependencies once. The constructor
 * registers a listener for when the context becomes available. injectDependencies, guarded by
 * isInjected, takes the user repository from the app component and the signature helper from the
 * activity component.
 */
package com.telmefen.imuthoot.ui.applyvehicleloan;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import injectors.ApplyVehicleLoanActivityInjector;

import providers.DependencyProvider;

public abstract class Hilt_ApplyVehicleLoanActivity extends BaseActivity {
    
    public boolean isInjected;
    public Hilt_ApplyVehicleLoanActivity() {
        super();
        this.isInjected = false;
        this.addOnContextAvailableListener(new ActivityContextListener(this, 25));
    }

    @Override
    public final void injectDependencies() {
        // The flag is set before the work, so any second call returns at once and the fields are
        // not replaced.
        if (!this.isInjected) {
            this.isInjected = true;
            ApplyVehicleLoanActivityInjector injector = (ApplyVehicleLoanActivityInjector) this.generatedComponent();
            BaseActivity activity = (ApplyVehicleLoanActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) injector;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider resourcesProvider = appComponent.resourcesProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
