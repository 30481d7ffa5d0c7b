/*
 * Injects BookAppointmentActivity's fields. The constructor registers a context-available
 * listener. injectDependencies pulls the user repository and signature helper from the activity
 * component and its parent app component, then sets a fresh Loader.
 */
package com.telmefen.imuthoot.ui.bookappointment;

import listeners.ActivityContextListener;

import appointment.ActivityComponentProvider;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

import loading.Loader;

public abstract class Hilt_BookAppointmentActivity extends BaseActivity {
    public boolean injected10 = false;

    public Hilt_BookAppointmentActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 21));
    }

    @Override
    public final void injectDependencies() {
        // The flag makes repeat calls do nothing, so fields are set only on the first call.
        if (!this.injected10) {
            this.injected10 = true;
            ActivityComponentProvider componentProvider = (ActivityComponentProvider) generatedComponent();
            // Throws ClassCastException for any subclass other than BookAppointmentActivity.
            BookAppointmentActivity activity = (BookAppointmentActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) componentProvider;
            AppComponent appComponent = activityComponent.appComponent;
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.signatureHelper();
            activity.helper = new Loader(0);
        }
    }
}
