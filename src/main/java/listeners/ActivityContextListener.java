package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telmefen.imuthoot.util.base.Hilt_BaseActivity;

/**
 * Injects an activity as soon as its context is available (before onCreate's body runs), as the
 * Hilt_* base classes register it. Index 16 is Hilt_BaseActivity's own injection (inject(), which
 * some screens override); every other index is the screen's Hilt_ class (injectDependencies()).
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    private final Object activity;
    private final int index;

    public ActivityContextListener(Object activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!(activity instanceof Hilt_BaseActivity)) {
            // An activity with its own component manager and no injected fields.
            return;
        }
        Hilt_BaseActivity target = (Hilt_BaseActivity) activity;
        switch (index) {
            case 16:
                target.inject();
                break;
            default:
                target.injectDependencies();
                break;
        }
    }
}
