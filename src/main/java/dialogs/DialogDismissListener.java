package dialogs;

import android.content.DialogInterface;

/**
 * The button of an alert that only closes it (the "cancel" or "OK" of a message). The number told the screens'
 * buttons apart; every one of them closes the dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
