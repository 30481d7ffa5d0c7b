/*
 * Base activity for AuthActivity that fills its fields from the Dagger activity component; the
 * listener registered in the constructor and the injectDependencies override share the injected7
 * flag, so injection runs once.
 */
package com.telmefen.imuthoot.ui.auth;

import listeners.ActivityContextListener;

import authflow.AuthActivityComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import loading.Loader;

import providers.DependencyProvider;

public abstract class Hilt_AuthActivity extends BaseActivity {

    public boolean injected7 = false;

    public Hilt_AuthActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 4));
    }

    @Override // com.telmefen.imuthoot.util.base.BaseActivity
    public final void injectDependencies() {
        // Later calls return at once. The cast to AuthActivity throws ClassCastException for any
        // other subclass, and each injection builds a fresh Loader.
        if (!this.injected7) {
            this.injected7 = true;
            AuthActivityComponent activityComponent = (AuthActivityComponent) componentEntryPoint();
            AuthActivity authActivity = (AuthActivity) this;
            ActivityComponent component = (ActivityComponent) activityComponent;
            AppComponent appComponent = component.appComponent;
            DependencyProvider resourcesProvider = appComponent.resourcesProviderProvider.get();
            authActivity.userRepository = appComponent.userRepositoryProvider.get();
            authActivity.signatureHelper = component.signatureHelper();
            authActivity.loader = new Loader(0);
        }
    }
}
