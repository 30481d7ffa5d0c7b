/*
 * Handles the sign-in pattern screen's clicks and one result observer in one class, switched on
 * kind. A click becomes a call to invoke with the view as the value. Kinds 0 and 1 navigate away
 * and ignore the value, and every other kind hands the value to QuickUnlock.showRefusal.
 */
package patternunlock;

import android.view.View;

import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mpinunlock.QuickUnlock;

/**
 * The quick-unlock pattern screen: 0 "forgot pattern" (password sign-in), 1 the other lock, 2 the
 * answer of the token sign-in (a refusal is shown).
 */
public final class PatternClickListener implements View.OnClickListener, Function1<Object, Unit> {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public PatternClickListener(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                QuickUnlock.toPasswordSignIn(fragment);
                break;
            case 1:
                fragment.navigateToAlternateLogin();
                break;
            // Every kind other than 0 and 1 ends here, with the observed value passed on
            // unchanged.
            default:
                QuickUnlock.showRefusal(fragment, value);
                break;
        }
        return Unit.INSTANCE;
    }
}
