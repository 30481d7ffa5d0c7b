package listeners;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Button listener of the dialogs that end the app. Index 1: the integrity gate's dialog closes
 * every activity of the task.
 */
public final class ExitListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final int index;

    public ExitListener(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (index) {
            case 1:
                dialog.dismiss();
                activity.finishAffinity();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
