/*
 * Handles the two MPIN-unlock actions in the settings, chosen by kind. Index 0 resets the app lock
 * through SettingsActivity, and any other index opens the fragment's other lock.
 */
package mpinunlock;

import android.view.View;

import com.telmefen.imuthoot.ui.settings.SettingsActivity;
import com.telmefen.imuthoot.ui.settings.applock.mpin.unlock.MpinUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings' MPIN check: 0 "forgot MPIN" resets the app lock, 1 checks with the other lock.
 */
public final class ClickAction implements View.OnClickListener, Function1<Object, Unit> {
    public final MpinUnlockFragment fragment;
    public final int kind;

    public ClickAction(MpinUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Forwarding to invoke lets one object serve both as a view click listener and as a Kotlin
        // function.
        invoke(view);
    }

    @Override
    public Unit invoke(Object view) {
        // Only 0 resets; every other kind, not just 1, opens the other lock.
        if (kind == 0) {
            ((SettingsActivity) fragment.requireActivity()).resetAppLock();
        } else {
            fragment.openAlternateLock();
        }
        return Unit.INSTANCE;
    }
}
