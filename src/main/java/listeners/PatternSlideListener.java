package listeners;

import com.ooftf.pattern.PatternLock;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;

import mpinunlock.QuickUnlock;

/**
 * The pattern drawn on the quick-unlock screen: the app lock's pattern signs in, any other counts as
 * a wrong try (8: the sign-in screen's pattern view).
 */
public final class PatternSlideListener implements PatternLock.OnSlideListener {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public PatternSlideListener(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSlideFinish(String pattern) {
        AuthViewModel model = fragment.getViewModel();
        if (!pattern.isEmpty() && pattern.equals(model.lastName)) {
            fragment.remainingAttempts = 3;
            QuickUnlock.signIn(fragment, model);
        } else {
            PatternUnlockFragment.onWrongPattern(fragment);
        }
    }
}
