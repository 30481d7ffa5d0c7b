package validation;

import android.widget.EditText;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Checks of the text the user enters in forms.
 */
public final class InputValidator {
    private static final Pattern AADHAAR = Pattern.compile("^[2-9][0-9]{11}$");

    public InputValidator() {
    }

    /** The same checks, as the personal loan form makes them (the number told its forms apart). */
    public InputValidator(int kind) {
        this();
    }


    /** Null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** The same check under the name the loan forms use. */
    public static boolean isEmpty(String text) {
        return isBlank(text);
    }

    /** An e-mail address: a name, an @ and a domain with a dot. */
    public static boolean isValidEmail(String text) {
        return text != null && android.util.Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }

    /** A ten-digit mobile number starting with 6 to 9. */
    public static boolean isValidMobile(String text) {
        return text != null && text.trim().matches("[6-9][0-9]{9}");
    }

    /** A six-digit PIN code not starting with 0. */
    public static boolean isValidPin(String text) {
        return text != null && text.trim().matches("[1-9][0-9]{5}");
    }

    /** Holds at least one character that is not white space. */
    public boolean isValidString(String text) {
        return !isBlank(text);
    }

    /** Twelve digits, not starting with 0 or 1. */
    public boolean isValidAadhaar(String text) {
        return text != null && AADHAAR.matcher(text.trim()).matches();
    }

    /**
     * True when one of the fields is blank: that field gets the focus and onBlank receives its
     * hint as the message.
     */
    public boolean checkBlanks(Function1<? super String, Unit> onBlank, EditText... fields) {
        for (EditText field : fields) {
            if (isBlank(field.getText())) {
                field.requestFocus();
                CharSequence hint = field.getHint();
                onBlank.invoke(hint == null ? "" : hint.toString());
                return true;
            }
        }
        return false;
    }
}
