/*
 * Handles a dialog button for a fragment. Only kind 5 acts: it restarts the app at its launch
 * activity in a fresh task and closes the current activity.
 */
package eb;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A dialog's confirm button on a fragment. 5: the success screen leaves for Get Started (the app's start). */
public final class FragmentDialogListener implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentDialogListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = fragment.getActivity();
        // Any other kind, or a fragment that is no longer attached to an activity, makes the click
        // do nothing.
        if (kind != 5 || activity == null) {
            return;
        }
        Intent start = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(start);
        }
        // This runs even when the package has no launch intent, so the screen closes either way.
        activity.finish();
    }
}
