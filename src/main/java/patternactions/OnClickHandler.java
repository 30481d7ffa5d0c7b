/*
 * Handles the settings pattern check's clicks, either as a view listener or as a function, with
 * the click passed to invoke. Kind 0 resets the app lock through the hosting SettingsActivity, and
 * every other kind moves on to the other lock.
 */
package patternactions;

import android.view.View;

import com.telmefen.imuthoot.ui.settings.SettingsActivity;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings' pattern check: 0 "forgot pattern" resets the app lock, 1 checks with the other lock.
 */
public final class OnClickHandler implements View.OnClickListener, Function1<Object, Unit> {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public OnClickHandler(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        // Only 0 resets; any other value, not just 1, navigates on.
        if (kind == 0) {
            ((SettingsActivity) fragment.requireActivity()).resetAppLock();
        } else {
            fragment.navigateToNext();
        }
        return Unit.INSTANCE;
    }
}
