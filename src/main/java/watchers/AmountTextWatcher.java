package watchers;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.ui.applyloan.ApplyLoanFragment;

/**
 * A form's amount field. 13: the loan request form's amount, kept as the lead amount (digits only).
 */
public final class AmountTextWatcher implements TextWatcher {
    public final Object owner;
    public final int kind;

    public AmountTextWatcher(Object owner, int kind) {
        this.owner = owner;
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
        if (kind == 13) {
            ((ApplyLoanFragment) owner).getViewModel().leadAmount = s.toString().replaceAll("[^0-9]", "");
        }
    }
}
