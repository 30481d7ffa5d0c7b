package utils;

import android.content.Context;
import android.text.InputFilter;

/** Input filters of the screens' fields. */
public final class StringMaskUtils {
    private StringMaskUtils() {
    }

    /** A field that takes at most that many characters. */
    public static InputFilter[] maxLengthFilter(int maxLength, Context context) {
        return new InputFilter[] {new InputFilter.LengthFilter(maxLength)};
    }
}
