/*
 * Shows a bottom sheet with a title and message taken from the arguments, plus three actions:
 * login, register and close. Each action dismisses the sheet first and then notifies the
 * QuickpayLoginListener, if one was given through setListener or setLoginListener. When the dialog
 * is shown, the sheet is forced into the expanded state. A callback then pushes it back to
 * expanded on every state change or slide, so it can't be dragged down to collapse.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class QuickpayLoginMessageFragment extends BottomSheetDialogFragment {


    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;
    public QuickpayLoginListener listener;

    /**
     * dialog must be the BottomSheetDialog built by onCreateDialog, because both the cast and the
     * design_bottom_sheet lookup rely on that.
     */
    private void expandBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d =  (BottomSheetDialog) dialog;
        FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        });
    }

    public void setListener(QuickpayLoginListener listener) {
        this.listener = listener;
    }

    /** The name the quick-pay screen sets the listener under. */
    public void setLoginListener(QuickpayLoginListener listener) {
        setListener(listener);
    }

    @OnClick(R.id.back_view)
    public void onClose() {
        // Dismissing with state loss allowed lets the tap work even after the host has saved its
        // state. The listener is only called after the dismissal has started.
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs expandBottomSheet each time the dialog is shown.
        dialog.setOnShowListener(dialog1 -> expandBottomSheet(dialog1));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quickpay_login_message, container, false);
        ButterKnife.bind(this, view);
        // Arguments must be set before the view is created; with no arguments, getArguments() is
        // null and this line throws.
        titleTv.setText(getArguments().getString("title"));
        messageTv.setText(getArguments().getString("message"));
        return view;
    }

    @OnClick(R.id.login_button)
    public void onLogin() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onLogin();
        }
    }

    @OnClick(R.id.register_button)
    public void onRegister() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onRegister();
        }
    }

    public interface QuickpayLoginListener {
        void onRegister();
        void onLogin();
        void onClose();
    }

    
}
