/*
 * Wraps Handler.createAsync to build a Handler that posts asynchronous messages on the given
 * Looper.
 */
package bundle.compat;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerCompat {
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
