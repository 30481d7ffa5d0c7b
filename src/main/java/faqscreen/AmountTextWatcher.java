package faqscreen;

import android.text.Editable;
import android.text.TextWatcher;

import com.telmefen.imuthoot.ui.faq.FAQActivity;

/**
 * The FAQ screen's text watchers (a different class from the amount watchers of the loan screens,
 * under the same simple name). 1: the search field filters the questions as the text changes.
 */
public final class AmountTextWatcher implements TextWatcher {
    public final FAQActivity activity;
    public final int kind;

    public AmountTextWatcher(FAQActivity activity, int kind) {
        this.activity = activity;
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
        if (kind == 1 && !activity.faqItems.isEmpty()) {
            FaqClickListener.filter(activity, s == null ? "" : s.toString());
        }
    }
}
