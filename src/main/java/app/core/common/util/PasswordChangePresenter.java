package app.core.common.util;

import androidx.collection.ArrayMap;

import com.telmefen.imuthoot.R;

import in.lantalor.genericnbfsapp.data.model.ChangePassword;

/**
 * Checks the change-password form: the current and the new password are required and the new one
 * is typed twice the same. Errors are kept by field (0 current, 1 new, 2 confirmation) as string
 * resources.
 */
public class PasswordChangePresenter {
    private final ArrayMap<Integer, Integer> errors = new ArrayMap<>(3);

    public boolean validate(ChangePassword passwords) {
        errors.clear();
        if (passwords.oldPassword.isEmpty()) {
            errors.put(0, R.string.error_password_required);
        }
        if (passwords.newPassword.isEmpty()) {
            errors.put(1, R.string.error_password_required);
        } else if (!passwords.newPassword.equals(passwords.confirmPassword)) {
            errors.put(2, R.string.error_password_mismatch);
        }
        return errors.isEmpty();
    }

    public ArrayMap<Integer, Integer> getErrors() {
        return errors;
    }
}
