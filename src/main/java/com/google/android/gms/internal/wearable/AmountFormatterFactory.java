package com.google.android.gms.internal.wearable;

import formatting.AmountFormatter;
import loading.Loader;

/** The app's own helper that some of its screens reach under this name (not a Play-services class), as S_2. */
public final class AmountFormatterFactory {
    private AmountFormatterFactory() {
    }

    /** The amount formatter of a screen, from its component. */
    public static AmountFormatter provideFormatter(Object component) {
        return new AmountFormatter();
    }
}
