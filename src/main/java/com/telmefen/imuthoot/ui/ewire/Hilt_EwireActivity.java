/*
 * Base of the campaign activity that fills its dependencies. The constructor registers a
 * context-available listener. injectDependencies takes the repository and signature helper from
 * the generated component and creates the loader.
 */
package com.telmefen.imuthoot.ui.ewire;

import listeners.ActivityContextListener;

import ewirescreen.EwireEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_EwireActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_EwireActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 27));
    }

    @Override
    public final void injectDependencies() {
        // The injected flag makes later calls do nothing, so the fields are assigned once per
        // instance.
        if (!this.injected) {
            this.injected = true;
            EwireEntryPoint ewireEntryPoint = (EwireEntryPoint) generatedComponent();
            EwireActivity ewireActivity = (EwireActivity) this;
            // One component object serves both as the entry point and as ActivityComponent;
            // appComponent supplies the app-wide providers.
            ActivityComponent activityComponent = (ActivityComponent) ewireEntryPoint;
            AppComponent appComponent = activityComponent.appComponent;
            // The provided instance is not used here
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            ewireActivity.userRepository = appComponent.userRepositoryProvider.get();
            ewireActivity.signatureHelper = activityComponent.signatureHelper();
            ewireActivity.helper = new Loader(0);
        }
    }
}
