package dialogactions;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The confirming button of a "do you want to leave?" alert, built with its screen and a number that told the
 * screens apart. Payments' numbers: 13 the BNPL quick pay's OTP screen. Each closes the dialog
 * and, when the screen is an activity, leaves it (other parts add their numbers' cases here).
 */
public final class DialogConfirmListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogConfirmListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (owner instanceof Activity) {
            ((Activity) owner).finish();
        }
    }
}
