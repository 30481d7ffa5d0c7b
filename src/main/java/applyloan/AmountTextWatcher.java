package applyloan;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.ui.applypersonalloan.ApplyPersonalLoanFragment;

/**
 * The personal loan form's text watchers. 1: a changed pincode must be looked up again, so the form
 * closes until it is. 0 (the monthly salary) and 2 (the PAN, kept in capitals by its filter) are read
 * when the form is sent.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final ApplyPersonalLoanFragment fragment;
    public final int kind;

    public AmountTextWatcher(ApplyPersonalLoanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (kind == 1 && fragment.binding != null && !"0".equals(fragment.getViewModel().pincodeId)) {
            fragment.getViewModel().pincodeId = "0";
            fragment.setFormEnabled(false);
        }
    }
}
