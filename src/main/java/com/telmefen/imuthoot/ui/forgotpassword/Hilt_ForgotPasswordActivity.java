/*
 * Fills BaseActivity's userRepository and signatureHelper from the app and activity components,
 * once per instance, for ForgotPasswordActivity.
 */
package com.telmefen.imuthoot.ui.forgotpassword;

import listeners.ActivityContextListener;

import forgotpasswordactions.ForgotPasswordEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_ForgotPasswordActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_ForgotPasswordActivity() {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available, which happens before onCreate.
        this.addOnContextAvailableListener(new ActivityContextListener(this, 3));
    }

    @Override
    public final void injectDependencies() {
        if (!injected) {
            injected = true;
            ForgotPasswordEntryPoint entryPoint = (ForgotPasswordEntryPoint) f();
            // These casts work only because this object is a ForgotPasswordActivity and the entry
            // point is also the ActivityComponent.
            BaseActivity activity = (ForgotPasswordActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) entryPoint;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider resourcesProvider = appComponent.resourcesProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
