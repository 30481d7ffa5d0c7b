package actions;

import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;

/**
 * The quick-unlock pattern screen's task a second after a wrong pattern (13): clears the pattern.
 */
public final class DelayedAction implements Runnable {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public DelayedAction(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.getView() != null) {
            fragment.binding.pdvPattern.c();
        }
    }
}
