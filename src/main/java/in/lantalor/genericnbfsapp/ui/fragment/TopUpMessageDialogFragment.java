/*
 * Shows a dialog without a title bar that has a close control and a proceed control, and reports
 * to an optional DialogListener set through setListener. Close dismisses the dialog, which in turn
 * calls onDismiss on the listener. Proceed only notifies the listener and leaves the dialog open.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telmefen.imuthoot.R;

public class TopUpMessageDialogFragment extends DialogFragment {

    public DialogListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_topup_message, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.topup_close_iv)
    public void onClose() {
        dismiss();
    }

    @OnClick(R.id.topup_proceed_bt)
    public void onProceed() {
        // Without a listener the click does nothing.
        if (listener != null) {
            listener.onProceed2();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before the dialog's content is set, so it is
        // done here on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one triggered by the close control.
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface DialogListener {
        void onDismiss();

        void onProceed2();
    }

    public void setListener(DialogListener aListener) {
        listener = aListener;
    }
}
