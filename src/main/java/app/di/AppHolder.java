package app.di;

import com.telmefen.imuthootwear.MuthootWearApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Keeps the application object it was given; the final field never changes. As the application's component
 * supplier it builds the singleton component on it.
 */
public final class AppHolder implements ComponentSupplier {
    public final MuthootWearApp app;

    public AppHolder(MuthootWearApp app) {
        this.app = app;
    }

    @Override
    public Object get() {
        return new SingletonComponentImpl(this);
    }
}
