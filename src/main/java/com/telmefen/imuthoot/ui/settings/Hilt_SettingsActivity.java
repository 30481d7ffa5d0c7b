/*
 * Base class for SettingsActivity that fills its injected fields from the generated component. The
 * constructor registers a listener that fires when a context becomes available. The injected flag
 * makes injectDependencies do its work only on the first call.
 */
package com.telmefen.imuthoot.ui.settings;

import listeners.ActivityContextListener;

import applyloan.ActivityEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_SettingsActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_SettingsActivity(){
        addOnContextAvailableListener(new ActivityContextListener(this, 20));
    }

    @Override
    public final void injectDependencies(){
        if (!injected){
            injected = true;
            // The same component object is cast both to ActivityEntryPoint and to
            // ActivityComponent, whose appComponent field supplies the repository.
            ActivityEntryPoint  activityEntryPoint = (ActivityEntryPoint) this.generatedComponent();
            SettingsActivity settingsActivity = (SettingsActivity) this;
            ActivityComponent  activityComponent = (ActivityComponent) activityEntryPoint;

            AppComponent appComponent =  activityComponent.appComponent;

            // Resolved but not stored on this activity
            DependencyProvider dependencyProvider = appComponent.dependencyProvider.get();
            settingsActivity.userRepository =  appComponent.userRepository.get();
            settingsActivity.signatureHelper = activityComponent.signatureHelper();
        }
    }
}
