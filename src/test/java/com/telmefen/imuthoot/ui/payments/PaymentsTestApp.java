package com.telmefen.imuthoot.ui.payments;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import di.AppComponentSupplier;

/**
 * The application the payment tests run the screens in while the program's own (MuthootApplication) is
 * not in the build yet: the same singleton component, made by the same supplier.
 */
public final class PaymentsTestApp extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new AppComponentSupplier(this, 27));

    @Override
    public Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
