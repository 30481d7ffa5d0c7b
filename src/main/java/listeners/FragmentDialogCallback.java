package listeners;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * A dialog button of the home loan co-applicant step that ends the application (0 after an error's OK, 1
 * the "no" of a question): the screen closes.
 */
public final class FragmentDialogCallback implements DialogInterface.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public FragmentDialogCallback(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
