/*
 * Static helper that stores an IBinder in a Bundle under the given key.
 */
package bundle.compat;

import android.os.Bundle;
import android.os.IBinder;

public abstract class BundleBinders {
    public static final void putBinder(Bundle bundle, String key, IBinder binder) {
        bundle.putBinder(key, binder);
    }
}
