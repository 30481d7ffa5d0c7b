/*
 * Fills the injected fields of HLQuickPayActivity from Hilt components. The constructor registers
 * a context-available listener. injectDependencies takes the user repository and signature helper
 * from the components and creates a new formatter and loader, all only once.
 */
package com.telmefen.imuthoot.ui.hlquickpay;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import j9.ActivityComponentBuilder;

import providers.DependencyProvider;

import formatting.AmountFormatter;

import loading.Loader;

public abstract class Hilt_HLQuickPayActivity extends BaseActivity {
    /**
     * Stops a second call to injectDependencies from replacing fields that are already set.
     */
    public boolean injected21 = false;

    public Hilt_HLQuickPayActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 15));
    }

    @Override
    public final void injectDependencies() {
        if (!injected21) {
            injected21 = true;
            ActivityComponentBuilder componentBuilder = (ActivityComponentBuilder) generatedComponent();
            // The concrete activity must be HLQuickPayActivity, or this cast fails.
            HLQuickPayActivity activity = (HLQuickPayActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) componentBuilder;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.signatureHelper();
            // The formatter and loader are built here directly, not taken from a component.
            activity.formatter = new AmountFormatter();
            activity.dialogHelper = new Loader(0);
        }
    }
}
