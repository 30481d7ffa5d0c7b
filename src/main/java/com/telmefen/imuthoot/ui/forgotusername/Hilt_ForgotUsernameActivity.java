/*
 * Supplies dependency injection for ForgotUsernameActivity: the constructor registers a
 * context-available listener, and injectDependencies copies the user repository and an
 * activity-level dependency from the component onto the BaseActivity fields.
 */
package com.telmefen.imuthoot.ui.forgotusername;

import listeners.ActivityContextListener;

import recovery.ActivityGeneratedComponent;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_ForgotUsernameActivity extends BaseActivity {
    
    public boolean injected = false;
    
    public Hilt_ForgotUsernameActivity() {
        super();
        
        // The listener is registered in the constructor, before onCreate, so it is in place when
        // the activity's context becomes available.
        addOnContextAvailableListener(new ActivityContextListener(this, 4));
    }
    
    @Override
    public final void injectDependencies() {
        // Later calls return without doing anything, so fields that are already set are never
        // replaced.
        if (!injected) {
            injected = true;
            ActivityGeneratedComponent generatedComponent = (ActivityGeneratedComponent) generatedComponent();
            BaseActivity activity = (ForgotUsernameActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) generatedComponent;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider resourcesProvider = appComponent.resourcesProviderProvider.get();
            // The repository comes from the app-level component and the other dependency from the
            // activity component.
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityDependency();
        }
    }
}
