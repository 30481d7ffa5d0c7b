/*
 * Handles the change-password screen's clicks and its result observer under one class, switched on
 * kind. onClick passes the view to invoke, so buttons and observers share one path. Kind 1 shows
 * the progress bar and sends the three fields to the view model, and kind 0 hides the bar again
 * when an answer arrives. The helpers read a field's text and switch its masking.
 */
package passwordcallbacks;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.ChangePasswordResponse;
import com.telmefen.imuthoot.ui.settings.changepassword.ChangePasswordFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The change-password screen: 0 the outcome (the server's answer closes the screen, a text is
 * shown), 1 the change button, 2-4 show or hide the confirmation, new and current password.
 */
public final class ClickCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final ChangePasswordFragment fragment;
    public final int kind;

    public ClickCallback(ChangePasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view becomes the value; the toggle and submit branches ignore it.
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 0:
                onResult(value);
                break;
            case 1:
                ((ProgressBar) fragment.binding.h).setVisibility(View.VISIBLE);
                // Fields b, c and d are the current, new and confirmation passwords, passed in
                // that order.
                fragment.getChangePasswordViewModel().changePassword(text(fragment.binding.b), text(fragment.binding.c),
                        text(fragment.binding.d));
                break;
            case 2:
                toggle((EditText) fragment.binding.d);
                break;
            case 3:
                toggle((EditText) fragment.binding.c);
                break;
            case 4:
                toggle((EditText) fragment.binding.b);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    private void onResult(Object value) {
        // A null value or a detached fragment returns early, leaving the progress bar as it was.
        if (value == null || fragment.getContext() == null) {
            return;
        }
        ((ProgressBar) fragment.binding.h).setVisibility(View.GONE);
        if (value instanceof ChangePasswordResponse) {
            Toast.makeText(fragment.requireContext(), R.string.password_changed, Toast.LENGTH_SHORT).show();
            // Resetting the result to null means a later delivery of it reaches the early return
            // above instead of closing the screen again.
            fragment.getChangePasswordViewModel().changeResult.setValue(null);
            fragment.requireActivity().onBackPressed();
        } else {
            // Any other answer is taken as a failure, and its text is shown.
            Toast.makeText(fragment.requireContext(), value.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    private static String text(Object field) {
        CharSequence text = ((EditText) field).getText();
        // A null Editable is read as "".
        return text == null ? "" : text.toString();
    }

    private static void toggle(EditText field) {
        // Masked text becomes plain and anything else becomes masked, so each tap flips the state.
        boolean hidden = field.getTransformationMethod() instanceof PasswordTransformationMethod;
        field.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // The cursor is moved to the end of the text after the switch.
        field.setSelection(field.length());
    }
}
