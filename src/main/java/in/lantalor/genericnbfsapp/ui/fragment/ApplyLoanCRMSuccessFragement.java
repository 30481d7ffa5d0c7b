/*
 * Bottom sheet that asks a yes or no question and reports the answer, or a close, to a
 * CrmSuccessListener. onCreateDialog installs a show listener that pins the sheet fully expanded,
 * and onCreateView inflates the layout and binds the three click handlers. Each handler forwards
 * only when a listener has been set.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class ApplyLoanCRMSuccessFragement extends BottomSheetDialogFragment {

    public CrmSuccessListener listener;

    public interface CrmSuccessListener {
        /**
         * Receives 1 from the yes button and 0 from the no button.
         */
        void onAnswer(int i);
        void onClose();

    }

    /**
     * Runs when the dialog is shown, once the design_bottom_sheet container exists. It expands the
     * sheet and forces it back to expanded on every state change or slide, so the user cannot drag
     * it down or collapse it.
     */
    private void setupBottomSheet(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;

        FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);

        // Keep the sheet expanded whatever the user does
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View view, int i) {
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
            }

            @Override
            public void onSlide(View view, float v) {
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
    }

    public void setListener(CrmSuccessListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.back_view)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @OnClick(R.id.yes_button)
    public void onYesClicked() {
        if (listener != null) {
            listener.onAnswer(1);

        }
    }

    @OnClick(R.id.no_button)
    public void onNoClicked() {
        if (listener != null) {
           listener.onAnswer(0);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The show listener is used because the sheet container is only available once the dialog
        // is shown.
        dialog.setOnShowListener(dialogInterface -> setupBottomSheet(dialogInterface));

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater,
                             ViewGroup container,
                             Bundle savedDialogInstance) {
        View root = layoutInflater.inflate(R.layout.bottomsheet_apply_loan_crm_success,
                container,
                false);
        // Binding here wires the @OnClick methods to back_view, yes_button and no_button.
        ButterKnife.bind(this, root);

        return root;
    }
}
