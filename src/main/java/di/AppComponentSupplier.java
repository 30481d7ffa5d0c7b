package di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies the application's component to its ApplicationComponentManager. The index names what
 * is supplied; 27 is the singleton component.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    private final Application application;
    private final int index;

    public AppComponentSupplier(Application application, int index) {
        this.application = application;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 27:
                return new AppComponent(application);
            default:
                throw new IllegalArgumentException("No component for index " + index);
        }
    }
}
