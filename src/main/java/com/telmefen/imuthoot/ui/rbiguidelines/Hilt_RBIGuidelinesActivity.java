/*
 * Injects RBIGuidelinesActivity on the first injectDependencies call. The user repository comes
 * from the app component and the signature helper from the activity component, while the loader is
 * created fresh rather than taken from either one.
 */
package com.telmefen.imuthoot.ui.rbiguidelines;

import listeners.ActivityContextListener;

import rbiguidelinessupport.RBIGuidelinesActivityGeneratedComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_RBIGuidelinesActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_RBIGuidelinesActivity() {
        // Registered in the constructor, before the activity's context is available.
        addOnContextAvailableListener(new ActivityContextListener(this, 9));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            RBIGuidelinesActivityGeneratedComponent component = (RBIGuidelinesActivityGeneratedComponent) generatedComponent();
            // The cast assumes the concrete class is RBIGuidelinesActivity.
            RBIGuidelinesActivity activity = (RBIGuidelinesActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) component;
            AppComponent appComponent = activityComponent.appComponent;
            // Resolved for its side effects only; the value is not stored.
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.createActivityDependencies();
            // The injected flag limits this to one new Loader per activity instance.
            activity.loader = new Loader(0);
        }
    }
}
