package viewutils;

import android.content.Context;
import android.text.InputFilter;

/** The personal-loan quick pay's name for the shared input filters (utils.StringMasker). */
public final class StringMasker {
    private StringMasker() {
    }

    public static InputFilter[] createFilters(int maxLength, Context context) {
        return utils.StringMasker.inputFilters(maxLength, context);
    }
}
