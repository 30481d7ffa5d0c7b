package providers;

import android.content.Context;

/**
 * Gives view models the app's string resources without holding an activity.
 */
public final class DependencyProvider {
    public final Context context;

    public DependencyProvider(Context context) {
        this.context = context;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    /** The application context. */
    public Context get() {
        return context;
    }
}
