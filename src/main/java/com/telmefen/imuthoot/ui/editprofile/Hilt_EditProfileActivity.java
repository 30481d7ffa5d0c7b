/*
 * Base class for EditProfileActivity that performs its Hilt injection. The constructor registers a
 * context-available listener, and injectDependencies copies userRepository and signatureHelper
 * from the component into the activity, at most once.
 */
package com.telmefen.imuthoot.ui.editprofile;

import listeners.ActivityContextListener;

import applyloan.ActivityEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_EditProfileActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EditProfileActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this, 25));
    }

    @Override
    public final void injectDependencies() {
        // The flag turns repeat calls into no-ops, keeping the first injected instances.
        if (!this.injected) {
            this.injected = true;
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) f();
            // The cast throws ClassCastException if this class is extended by anything other than
            // EditProfileActivity.
            BaseActivity activity = (EditProfileActivity) this;
            ActivityComponent generatedComponent = (ActivityComponent) entryPoint;
            // userRepository comes from the app-level component, while signatureHelper comes from
            // the activity component itself.
            AppComponent singletonCImpl = generatedComponent.appComponent;
            DependencyProvider resourcesProvider = singletonCImpl.dependencyProviderSupplier.get();
            activity.userRepository = singletonCImpl.userRepositoryProvider.get();
            activity.signatureHelper = generatedComponent.signatureHelper();
        }
    }
}
