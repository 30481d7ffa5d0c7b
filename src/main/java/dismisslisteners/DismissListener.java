package dismisslisteners;

import android.content.DialogInterface;

/** A dialog button that only closes its dialog (20: the home loan application's "stay"). */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
