/*
 * Injects the link-PAN activity's dependencies once per instance. The constructor registers a
 * context-available listener. injectDependencies takes the user repository from the app-level
 * component and the signature helper from the activity component, and assigns both to the concrete
 * LinkPanActivity.
 */
package com.telmefen.imuthoot.ui.linkpan;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import linkpaninjection.GeneratedActivityComponent;

import providers.DependencyProvider;

public abstract class Hilt_LinkPanActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_LinkPanActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 22));
    }

    @Override
    public final void injectDependencies() {
        // The injected flag turns repeat calls into no-ops, so the two fields are assigned only
        // the first time.
        if (!injected) {
            injected = true;
            GeneratedActivityComponent component = (GeneratedActivityComponent) generatedComponent();
            BaseActivity activity = (LinkPanActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) component;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProvider.get();
            activity.userRepository = appComponent.userRepository.get();
            activity.signatureHelper = activityComponent.getSignatureHelper();
        }
    }
}
