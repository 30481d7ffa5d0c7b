package com.google.android.gms.internal.wearable;

import formatting.AmountFormatter;
import loading.Loader;

/** The app's own helper that some of its screens reach under this name (not a Play-services class), as S_2. */
public final class ComponentLoaderFactory {
    private ComponentLoaderFactory() {
    }

    /** The loader of a screen, from its component (each screen gets its own). */
    public static Loader create(Object component) {
        return new Loader(0);
    }
}
