package runnables;

import android.view.View;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;

/**
 * A screen's task run a little later on the main thread, numbered by the screen: 28 clears the
 * wrong pattern on the settings' pattern check.
 */
public final class ActivityLauncher implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityLauncher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 28) {
            PatternUnlockFragment fragment = (PatternUnlockFragment) target;
            View view = fragment.getView();
            if (view != null) {
                ((PatternLock) fragment.binding.first).c();
            }
        }
    }
}
