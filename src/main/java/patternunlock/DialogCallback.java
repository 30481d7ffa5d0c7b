package patternunlock;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.auth.pattern.PatternUnlockFragment;

import mpinunlock.QuickUnlock;

/**
 * The quick-unlock pattern screen after the last wrong try: 4 the other lock, 3 (no other lock
 * left) the password sign-in.
 */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final PatternUnlockFragment fragment;
    public final int kind;

    public DialogCallback(PatternUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 4) {
            fragment.navigateToAlternateLogin();
        } else {
            QuickUnlock.toPasswordSignIn(fragment);
        }
    }
}
