/*
 * Performs field injection for GoldCoinActivity. The constructor registers a context-available
 * listener, and inject fills the activity's repository, signature helper, formatter and loader
 * from the activity and app components.
 */
package com.telmefen.imuthoot.ui.goldcoin;

import listeners.ActivityContextListener;

import com.telmefen.imuthoot.util.base.BaseActivity;

import helpers.GoldCoinActivityInjector;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

import formatting.AmountFormatter;

public abstract class Hilt_GoldCoinActivity extends BaseActivity {

    public boolean injected = false;

    public Hilt_GoldCoinActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 8));
    }

    @Override
    public final void inject() {
        // The injected flag makes repeated calls no-ops, so fields are assigned once per activity
        // instance.
        if (!injected) {
            injected = true;
            GoldCoinActivityInjector componentManager = (GoldCoinActivityInjector) generatedComponent();
            GoldCoinActivity hilt_aggregated = (GoldCoinActivity) this;
            ActivityComponent activityComponent = (ActivityComponent)
                    componentManager;
            AppComponent component = activityComponent.appComponent;
            DependencyProvider resourcesProvider =
                    component.resourcesProviderProvider.get();
            hilt_aggregated.userRepository = component.userRepositoryProvider.get();
            hilt_aggregated.signatureHelper = activityComponent.getSignatureHelper();
            // The formatter and loader are constructed here rather than taken from a provider, so
            // each activity gets its own instances.
            hilt_aggregated.formatter = new AmountFormatter();
            hilt_aggregated.helper = new Loader(0);
        }
    }
}
