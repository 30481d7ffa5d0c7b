/*
 * Shows a bottom sheet warning about a payment for one loan, offering remove and edit actions.
 * Every displayed value comes from the arguments Bundle, which must be set before the view is
 * created. Its flags decide which buttons appear. Clicks are forwarded to a WarningActionListener
 * supplied through setListener. With no listener set, clicks do nothing.
 */
package in.lantalor.genericnbfsapp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;

public class PaymentWarningBSDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.payment_warning_text)
    public TextView paymentWarningText;
    @BindView(R.id.payment_warning_loan_text)
    public TextView loanNumber;
    @BindView(R.id.payment_cancel_button)
    public Button paymentRemovalButton;
    @BindView(R.id.payment_edit_button)
    public Button paymentEditButton;
    public WarningActionListener listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.payment_warning_bottomsheet, container, false);
        // Binding must happen here, before the fields below are used.
        ButterKnife.bind(this, root);
        String warningMsg = getArguments().getString("ARGS_WARNING");
        String loanNum = getArguments().getString("ARGS_WARNING_LOAN");
        boolean isPGError = getArguments().getBoolean("ARGS_PG_ERROR", false);
        boolean isEditDisabled = getArguments().getBoolean("ARGS_WARNING_EDIT", false);
        // Edit is hidden when editing is disabled or for a PG error. Remove is hidden only for a
        // PG error, so that case shows just the message and loan number.
        if (isEditDisabled || isPGError)
            paymentEditButton.setVisibility(View.GONE);
        paymentWarningText.setText(warningMsg);
        loanNumber.setText(loanNum);
        // getInt gives 0 when the key is absent, so a missing position reports 0 to onRemove.
        final int position = getArguments().getInt("ARGS_WARNING_ITEM_POSITION");
        paymentRemovalButton.setVisibility(isPGError ? View.GONE : View.VISIBLE);
        paymentRemovalButton.setOnClickListener(view -> onRemoveClicked(position, view));
        // onEdit receives the loan number read from the arguments, not the TextView's current
        // text.
        paymentEditButton.setOnClickListener(view -> onEditClicked(loanNum, view));
        return root;
    }

    private void onRemoveClicked(int position, View view) {
        if (listener != null) {
            listener.onRemove(position);
        }
    }

    private void onEditClicked(String loanText, View view) {
        if (listener != null) {
            listener.onEdit(loanText);
        }
    }

    public void setListener(WarningActionListener listener) {
        this.listener = listener;
    }

    public interface WarningActionListener {
        void onRemove(int position);

        void onEdit(String loanNumber);
    }
}
