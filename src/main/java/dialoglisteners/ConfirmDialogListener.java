package dialoglisteners;

import android.app.Activity;
import android.content.DialogInterface;

/** A confirming dialog button of a screen. 9: the home loan application, 16: the vehicle loan application; leave it (its entries are dropped). */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ConfirmDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
