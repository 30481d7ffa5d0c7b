package lazies;

import kotlin.LazyThreadSafetyMode;

/** Kotlin's lazy modes under the name the SBL repay screen reads them by. */
public final class LazyMode {
    public static final LazyThreadSafetyMode NONE = LazyThreadSafetyMode.NONE;

    private LazyMode() {
    }
}
