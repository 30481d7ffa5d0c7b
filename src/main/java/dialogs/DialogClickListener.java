package dialogs;

import android.content.DialogInterface;

import com.telmefen.imuthoot.ui.upi_processing.UpiProcessingActivity;

/** A dialog button. 2: leaving the UPI wait ends the payment as cancelled by the customer. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 2) {
            UpiProcessingActivity.finishWithResult((UpiProcessingActivity) owner, 3, "Cancel by user");
        }
    }
}
