/*
 * Dialog button handler for the settings' MPIN check. It closes the dialog, then opens the other
 * lock for kind 1 or resets the app lock through SettingsActivity for any other kind.
 */
package mpinunlock;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.settings.SettingsActivity;
import com.telmefen.imuthoot.ui.settings.applock.mpin.unlock.MpinUnlockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings' MPIN check after the last wrong try: 1 checks with the other lock, 0 (no other lock
 * left) resets the app lock.
 */
public final class FusedLocationClient implements DialogInterface.OnClickListener, Function2<Object, Object, Unit> {
    public final MpinUnlockFragment fragment;
    public final int kind;

    public FusedLocationClient(MpinUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is passed along but never read, so every button of the dialog does the
        // same thing.
        invoke(dialog, which);
    }

    @Override
    public Unit invoke(Object dialog, Object which) {
        // Called as a Kotlin function with an argument that is not a DialogInterface, nothing is
        // dismissed, but the lock action still runs.
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        // Any kind other than 1 resets the app lock, so an unexpected index resets rather than
        // opening the other lock.
        if (kind == 1) {
            fragment.openAlternateLock();
        } else {
            ((SettingsActivity) fragment.requireActivity()).resetAppLock();
        }
        return Unit.INSTANCE;
    }
}
