/*
 * Callers pass the four texts through setContent before showing, and onCreateDialog reads them
 * once, when the dialog is built. The texts are plain fields and are not saved in the arguments,
 * so a copy the system recreates through the no-argument constructor has them all null.
 */
package dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A message with a title and one or two buttons. The positive button calls the host activity's
 * {@link FusedLocationClient#onPositiveButtonClick()}; a second button shows only when it has a text.
 */
public class MessageDialog extends DialogFragment {
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    public MessageDialog() {
    }

    /**
     * The host is not kept; the callback target is looked up through getActivity() only when the
     * button is pressed.
     */
    public MessageDialog(FragmentActivity host) {
    }

    /**
     * Must run before the dialog is created; later calls leave an already built dialog unchanged.
     */
    public void setContent(String title, String message, String positiveText, String negativeText) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    // If the current activity does not implement the interface, the button just
                    // closes the dialog without a callback.
                    if (getActivity() instanceof FusedLocationClient) {
                        ((FusedLocationClient) getActivity()).onPositiveButtonClick();
                    }
                });
        if (negativeText != null && !negativeText.isEmpty()) {
            // A null listener still lets the button close the dialog.
            builder.setNegativeButton(negativeText, null);
        }
        return builder.create();
    }
}
