/*
 * Answers the settings pattern check's dialog, either as a dialog click listener or as a
 * two-argument function, with both paths going through invoke. Kind 1 moves on to the other lock,
 * and every other kind resets the app lock through the hosting SettingsActivity.
 */
package patternactions;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.settings.SettingsActivity;
import com.telmefen.imuthoot.ui.settings.applock.pattern.unlock.PatternUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings' pattern check after the last wrong try: 1 checks with the other lock, 2 (no other
 * lock left) resets the app lock.
 */
public final class DialogAction implements DialogInterface.OnClickListener, Function2<Object, Object, Unit> {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public DialogAction(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        invoke(dialog, which);
    }

    @Override
    public Unit invoke(Object dialog, Object which) {
        // Dismisses only when a real dialog is passed, so a call from Kotlin with other arguments
        // skips it.
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        // Any kind except 1 resets, including kinds not listed.
        if (kind == 1) {
            fragment.navigateToNext();
        } else {
            ((SettingsActivity) fragment.requireActivity()).resetAppLock();
        }
        return Unit.INSTANCE;
    }
}
