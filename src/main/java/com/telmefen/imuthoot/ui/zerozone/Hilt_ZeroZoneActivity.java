/*
 * Supplies dependency injection for ZeroZoneActivity. The constructor registers an
 * ActivityContextListener with the value 13. inject() casts the activity's component to reach the
 * app-level component, then assigns the userRepository and signatureHelper fields that
 * BaseActivity declares.
 */
package com.telmefen.imuthoot.ui.zerozone;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import listeners.ActivityContextListener;

import providers.DependencyProvider;

import zerozone.ZeroZoneActivityInjector;

public abstract class Hilt_ZeroZoneActivity extends BaseActivity {

    /**
     * Set before any field is assigned, so a second inject() call returns at once and stays a
     * no-op for the life of the instance.
     */
    public boolean injected = false;

    public Hilt_ZeroZoneActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 13));
    }

    // Runs member injection once, when the context first becomes available.
    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        injected = true;
        // f() returns Hilt_BaseActivity's lazily created component, so that component must be both
        // a ZeroZoneActivityInjector and an ActivityComponent, or these casts throw
        // ClassCastException.
        ZeroZoneActivityInjector injector = (ZeroZoneActivityInjector) f();
        BaseActivity activity = (ZeroZoneActivity) this;
        ActivityComponent component = (ActivityComponent) injector;
        AppComponent appComponent = component.appComponent;
        DependencyProvider dependencyProvider = appComponent.dependencyProvider.get();
        activity.userRepository = appComponent.userRepositoryProvider.get();
        activity.signatureHelper = component.activityHelper();
    }
}
