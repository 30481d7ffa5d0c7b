/*
 * Shows an API response as a bottom sheet whose title and message come from the fragment arguments
 * under the keys title and message. The sheet is forced fully open when shown and stays expanded.
 * OK and the back view both dismiss it and then call the matching method of the optional
 * DialogActionListener. show adds the fragment to the back stack through a transaction that
 * tolerates state loss.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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

public class ApiResponseMessageDialogFragment extends BottomSheetDialogFragment {


    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.message_tv)
    public TextView messageTv;

    /**
     * Optional; when it is null the buttons only dismiss the sheet.
     */
    public DialogActionListener listener;

    @OnClick(R.id.back_view)
    public void onClose() {
        // Dismissal is requested before the listener runs, so the listener sees the sheet already
        // closing.
        dismiss();
        if (listener != null) {
            listener.onClose2();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Committing with state loss allowed lets the sheet appear even after the host has saved
        // its state; an IllegalStateException from the transaction is swallowed, and the sheet is
        // then simply not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.addToBackStack(null);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {

        }
    }

    @OnClick(R.id.ok_button)
    public void onOk() {
        dismiss();
        if (listener != null) {
            listener.onOk2();
        }
    }

    private void expandBottomSheet(android.content.DialogInterface di) {
        BottomSheetDialog d = (BottomSheetDialog) di;
        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        // Every state change or slide is answered by setting STATE_EXPANDED again, so a drag
        // cannot collapse or hide the sheet.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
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

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sheet view only exists once the dialog is showing, so expansion waits for the show
        // callback.
        dialog.setOnShowListener(di -> expandBottomSheet(di));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_api_response_message, container, false);
        ButterKnife.bind(this, view);

        // Arguments must be set before the view is created; a missing key gives null text.
        titleTv.setText(getArguments().getString("title"));
        messageTv.setText(getArguments().getString("message"));

        return view;
    }

    public interface DialogActionListener {
        void onOk2();

        void onClose2();
    }

    /** The name the Loan@Home screen gives these callbacks. */
    public interface ResponseDialogListener extends DialogActionListener {
    }

}
