/*
 * Injection base for the FAQ activity. The constructor registers a context-available listener.
 * injectDependencies assigns the repository and signature helper from the generated component.
 */
package com.telmefen.imuthoot.ui.faq;

import listeners.ActivityContextListener;

import faqscreen.FaqEntryPoint;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import providers.DependencyProvider;

public abstract class Hilt_FAQActivity extends BaseActivity {
    public boolean injected = false;

    public Hilt_FAQActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 29));
    }

    @Override
    public final void injectDependencies() {
        // The injected flag limits injection to once per instance, however often the method runs.
        if (!this.injected) {
            this.injected = true;
            FaqEntryPoint faqEntryPoint = (FaqEntryPoint) generatedComponent();
            FAQActivity activity = (FAQActivity) this;
            // One component object serves as both entry point and ActivityComponent, and
            // appComponent supplies the app-wide providers. No loader is created here, unlike the
            // campaign screen.
            ActivityComponent activityComponent = (ActivityComponent) faqEntryPoint;
            AppComponent appComponent = activityComponent.appComponent;
            // The provided instance is not used here
            DependencyProvider dependencyProvider = appComponent.dependencyProviderProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.signatureHelper();
        }
    }
}
