/*
 * An amount field's input filter that refuses an edit if the result would hold a second decimal
 * point or too many fraction digits.
 */
package app.core.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets an amount field take at most this many digits after the decimal point ("1500.50"). */
public class DecimalDigitsFilter implements InputFilter {
    private final int decimalDigits;

    public DecimalDigitsFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit: the kept prefix, the inserted span,
        // then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        // With 2 digits, typing 5 into 12.34 gives 12.345, three digits past the dot, so the edit
        // is refused.
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > decimalDigits)) {
            return "";
        }
        // Null keeps the edit unchanged, while the empty string above drops the inserted text.
        return null;
    }
}
