/*
 * Confirms leaving from a back-press dialog: for kind 0 the activity hands back a result marking
 * the payment as cancelled by the user, then finishes.
 */
package listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/** A back-press dialog's confirm button. 0: leaving the UPI app choice ends the payment as cancelled. */
public final class BackPressDialogListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final int kind;

    public BackPressDialogListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            Intent result = new Intent();
            result.putExtra("pg_response", "Cancel by user");
            result.putExtra("pg_status", "Cancel by user");
            // The result code is RESULT_OK, so the cancellation travels only in the two extras;
            // any kind other than 0 does nothing.
            activity.setResult(Activity.RESULT_OK, result);
            activity.finish();
        }
    }
}
