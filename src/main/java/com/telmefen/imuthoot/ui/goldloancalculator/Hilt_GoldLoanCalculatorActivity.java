/*
 * Base for the calculator activity that fills its dependency fields from the generated component.
 * The constructor registers a context-available listener, and injectDependencies copies
 * userRepository and signatureHelper into the activity. A flag means only the first call does the
 * work.
 */
package com.telmefen.imuthoot.ui.goldloancalculator;

import com.telmefen.imuthoot.util.base.BaseActivity;

import di.ActivityComponent;
import di.AppComponent;

import goldloancalculator.GoldLoanCalculatorActivity_GeneratedInjector;

import listeners.ActivityContextListener;

public abstract class Hilt_GoldLoanCalculatorActivity extends BaseActivity {
    public boolean injected20 = false;

    public Hilt_GoldLoanCalculatorActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this, 12));
    }

    @Override
    public final void injectDependencies() {
        // Later calls return at once, so providers are never asked twice for the same instance.
        if (!injected20) {
            injected20 = true;
            GoldLoanCalculatorActivity_GeneratedInjector generatedInjector = ((GoldLoanCalculatorActivity_GeneratedInjector) generatedComponent());
            // This cast holds only because GoldLoanCalculatorActivity is this class's subclass.
            GoldLoanCalculatorActivity activity = (GoldLoanCalculatorActivity) this;
            ActivityComponent activityComponent = (ActivityComponent) generatedInjector;
            AppComponent appComponent = activityComponent.appComponent;
            // resolved only for the provider's side effects; the value is not used
            appComponent.dependencyProvider.get();
            activity.userRepository = appComponent.userRepositoryProvider.get();
            activity.signatureHelper = activityComponent.activityHelper();
        }
    }
}
