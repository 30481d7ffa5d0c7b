/*
 * Handles a prompt's button by finishing the host activity of the fragment for kind 6; for any
 * other kind the click does nothing.
 */
package prompt;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A prompt's confirm button. 6: on the payment receipt, leaving closes the payment screen. */
public final class DialogCallback implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    /**
     * Only the value 6 leads to an action in onClick.
     */
    public final int kind;

    public DialogCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 6) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity() returns null when the fragment is not attached, and then nothing is
            // finished.
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
