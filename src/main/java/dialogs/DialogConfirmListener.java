package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;

/**
 * The confirming button of a screen's alert, by the screen's number: 3 (registration), 23 (forgotten
 * password) and 25 (forgotten username) leave the OTP screen for the form before it, as the alert
 * says (the OTP sent is no longer used).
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
        switch (kind) {
            case 3:
            case 23:
            case 25:
                dialog.dismiss();
                Navigation.findNavController((Activity) owner, R.id.fragment_container).popBackStack();
                break;
            default:
                throw new IllegalStateException("No dialog action " + kind);
        }
    }
}
