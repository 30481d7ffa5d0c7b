package validation;

/**
 * The checks a view model holds as its validator: the same rules as InputValidator.
 */
public final class Validator {
    public Validator() {
    }

    public static boolean isValidEmail(String email) {
        return InputValidator.isValidEmail(email);
    }
}
