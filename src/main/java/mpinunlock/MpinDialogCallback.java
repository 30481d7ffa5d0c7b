package mpinunlock;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.auth.mpin.MpinUnlockFragment;

/**
 * The quick-unlock MPIN screen's dialogs: 0 after the last wrong try, the other lock; 1 a password
 * sign-in is needed first; 2 cancel; 4 no other lock left, the password sign-in.
 */
public final class MpinDialogCallback implements DialogInterface.OnClickListener {
    public final MpinUnlockFragment fragment;
    public final int kind;

    public MpinDialogCallback(MpinUnlockFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            fragment.navigateAfterVerification();
        } else if (kind == 1 || kind == 4) {
            QuickUnlock.toPasswordSignIn(fragment);
        }
    }
}
