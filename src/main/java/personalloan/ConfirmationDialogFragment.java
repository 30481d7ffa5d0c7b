/*
 * Builds a non-cancelable AlertDialog around dialog_loan_confirmation. It checks the typed amount
 * and the consent box, then hands the amount to its host. The host is either passed in or found on
 * first use, from the parent fragment or else the activity. Both the terms link and proceed reach
 * the host through host(), so the lookup runs only when one is clicked.
 */
package personalloan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telmefen.imuthoot.R;

import utils.ViewUtils;

/**
 * The loan confirmation asked before a loan request: the amount required and the consent to the loan
 * terms (their link opens them through the host). Proceed needs both; the host gets the amount. It stays
 * until answered.
 */
public final class ConfirmationDialogFragment extends DialogFragment {
    private ApplyPersonalLoanCallbacks host;

    /**
     * When the dialog is rebuilt from this constructor, host is null and is looked up later.
     */
    public ConfirmationDialogFragment() {
    }

    public ConfirmationDialogFragment(ApplyPersonalLoanCallbacks host) {
        this.host = host;
    }

    /**
     * The parent fragment wins if it implements the callbacks; otherwise the activity is cast,
     * which throws if it does not implement them.
     */
    private ApplyPersonalLoanCallbacks host() {
        if (host == null) {
            host = getParentFragment() instanceof ApplyPersonalLoanCallbacks
                    ? (ApplyPersonalLoanCallbacks) getParentFragment() : (ApplyPersonalLoanCallbacks) requireActivity();
        }
        return host;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps do not close it, so only a valid proceed dismisses it.
        setCancelable(false);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_loan_confirmation, null, false);
        EditText amount = view.findViewById(R.id.confirm_amount_input);
        CheckBox consent = view.findViewById(R.id.confirm_consent_check);
        TextView terms = view.findViewById(R.id.confirm_terms_link);
        terms.setOnClickListener(v -> host().openTermsAndConditions());
        view.findViewById(R.id.confirm_proceed_button).setOnClickListener(v -> {
            String required = amount.getText().toString().trim();
            // Digits only, so "1,000", "-5" and "" are rejected. "000" passes the pattern but
            // parses to 0, and is rejected too, while " 2500 " trims to "2500" and passes.
            if (!required.matches("[0-9]+") || Long.parseLong(required) == 0) {
                ViewUtils.showToast(requireContext(), R.string.confirm_enter_amount);
            } else if (!consent.isChecked()) {
                ViewUtils.showToast(requireContext(), R.string.apply_loan_accept_terms);
            } else {
                // The host gets the trimmed string, leading zeros kept, so "0500" arrives as
                // "0500".
                host().onRequiredAmount(required);
                dismiss();
            }
        });
        return new AlertDialog.Builder(requireContext()).setView(view).create();
    }
}
