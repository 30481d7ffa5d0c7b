/*
 * Each press first dismisses the dialog and then acts on kind. Kind 0 asks the host activity, cast
 * to HLQuickPayCallbacks, to clear the data; that cast throws if the activity does not implement
 * it. Kind 2 opens the set-MPIN screen. Kind 1 does nothing beyond dismissal.
 */
package settingscallbacks;

import android.content.DialogInterface;
import android.os.Bundle;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.settings.settings.SettingsFragment;

import callbacks.HLQuickPayCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The settings hub's dialog buttons: 0 "yes" to clearing the stored data, 1 "no", 2 "OK" to
 * setting an MPIN when no app lock is set.
 */
public final class DialogCallback implements DialogInterface.OnClickListener, Function2<Object, Object, Unit> {
    public final SettingsFragment fragment;
    public final int kind;

    public DialogCallback(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        invoke(dialog, which);
    }

    @Override
    public Unit invoke(Object dialog, Object which) {
        // The instanceof check means a null or non-dialog argument passed to invoke skips the
        // dismissal instead of throwing.
        if (dialog instanceof DialogInterface) {
            ((DialogInterface) dialog).dismiss();
        }
        switch (kind) {
            case 0:
                ((HLQuickPayCallbacks) fragment.requireActivity()).onClearData();
                break;
            case 2: {
                Bundle args = new Bundle();
                args.putBoolean("is_from_home_activity", false);
                fragment.navController.navigate(R.id.setMpinFragment, args);
                break;
            }
            // Kind 1 ("no") ends here, because the dismissal above is its whole effect.
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
