package callbacks;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (18: the watch connection's failure notice). */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
