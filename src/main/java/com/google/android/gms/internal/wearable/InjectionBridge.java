package com.google.android.gms.internal.wearable;

import formatting.AmountFormatter;
import loading.Loader;

/** The app's own helper that some of its screens reach under this name (not a Play-services class), as S_2. */
public final class InjectionBridge {
    private InjectionBridge() {
    }

    /** The loader of a screen, from its component (each screen gets its own). */
    public static Loader provideLoader(Object component) {
        return new Loader(0);
    }
}
