package app.di;

import com.telmefen.imuthootwear.MuthootWearApp;

/**
 * Keeps the application object it was given; the final field never changes.
 */
public final class AppHolder {
    public final MuthootWearApp app;

    public AppHolder(MuthootWearApp app) {
        this.app = app;
    }
}
