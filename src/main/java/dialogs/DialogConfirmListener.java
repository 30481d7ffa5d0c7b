package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.navigation.Navigation;

import com.telmefen.imuthoot.R;

/**
 * The confirming button of a "do you want to leave?" alert, built with its screen and a number that told the
 * screens apart: 3 (registration), 23 (forgotten password) and 25 (forgotten username) leave the OTP screen for
 * the form before it, as the alert says (the OTP sent is no longer used); 11 (the SBL quick pay's OTP screen) and
 * the others close the dialog and, when the screen is an activity, leave it.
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
        switch (kind) {
            case 3:
            case 23:
            case 25:
                Navigation.findNavController((Activity) owner, R.id.fragment_container).popBackStack();
                break;
            default:
                if (owner instanceof Activity) {
                    ((Activity) owner).finish();
                }
        }
    }
}
