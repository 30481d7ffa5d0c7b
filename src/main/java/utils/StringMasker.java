package utils;

import android.content.Context;
import android.text.InputFilter;

/**
 * Masks personal values before they are shown or handed on (mobile numbers, e-mail addresses, tokens), and builds
 * the length filters of the input fields.
 */
public final class StringMasker {
    private static final int AADHAAR_LENGTH = 12;

    private StringMasker() {
    }

    /** Keeps the first two and the last two characters and stars the rest. */
    public static String mask(String value) {
        return mask(value, 2, 2);
    }

    /** Keeps {@code start} characters at the front and {@code end} at the back and stars the rest. */
    public static String mask(String value, int start, int end) {
        if (value == null) {
            return "";
        }
        int length = value.length();
        if (start + end >= length) {
            return value;
        }
        StringBuilder out = new StringBuilder(value.substring(0, start));
        for (int i = start; i < length - end; i++) {
            out.append('*');
        }
        return out.append(value.substring(length - end)).toString();
    }

    public static String maskNumber(String value, int start, int end) {
        return mask(value, start, end);
    }

    /** Masks the name part of an e-mail address and keeps the domain: "ab****@example.com". */
    public static String maskEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        if (at < 0) {
            return mask(email, 2, 2);
        }
        return mask(email.substring(0, at), 2, 0) + email.substring(at);
    }

    public static InputFilter[] lengthFilters(int maxLength, Context context) {
        return new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
    }

    public static InputFilter[] maxLength(int maxLength, Context context) {
        return lengthFilters(maxLength, context);
    }


    public static InputFilter[] maxLengthFilters(int maxLength, Context context) {
        return lengthFilters(maxLength, context);
    }

    public static InputFilter[] inputFilters(int maxLength, Context context) {
        return lengthFilters(maxLength, context);
    }

    public static InputFilter[] getInputFilters(int maxLength, Context context) {
        return lengthFilters(maxLength, context);
    }

    public static InputFilter[] createLengthFilters(int maxLength, Context context) {
        return lengthFilters(maxLength, context);
    }

    /** The filters of an Aadhaar number field: twelve digits. */
    public static InputFilter[] aadhaarFilters(Context context) {
        return lengthFilters(AADHAAR_LENGTH, context);
    }

    public static InputFilter[] defaultFilters(Context context) {
        return aadhaarFilters(context);
    }
}
