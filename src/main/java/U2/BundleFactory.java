package U2;

import android.os.Bundle;

/** A Bundle holding one flag (Kotlin's bundleOf(key to value) for a Boolean). */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create(String key, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(key, value);
        return bundle;
    }
}
