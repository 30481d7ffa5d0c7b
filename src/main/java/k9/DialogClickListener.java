package k9;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A dialog's button on the home-loan dues screen. 0: without an OTP there is nothing to show: back. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public DialogClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        if (kind == 0 && activity != null) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
