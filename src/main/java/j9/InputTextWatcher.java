package j9;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.ui.hlquickpay.HLQuickPayFragment;

/** Keeps the home-loan form's inputs: 0 the EMI amount (on the form), 1 the date of birth (on the view model). */
public final class InputTextWatcher implements TextWatcher {
    public final HLQuickPayFragment fragment;
    public final int kind;

    public InputTextWatcher(HLQuickPayFragment fragment, int kind) {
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
        String text = s == null ? "" : s.toString().trim();
        if (kind == 0) {
            fragment.amountInput = text;
        } else {
            fragment.getViewModel().remarks = text;
        }
    }
}
