/*
 * Handles the new-password step's results and clicks in one class, where the kind fixed at
 * construction picks the branch in invoke. onClick hands the clicked view to invoke, so the click
 * kinds never read their argument. Kind 1 checks both fields, stores them on the shared
 * ForgotPasswordViewModel and launches UpdatePasswordAction in the view model's scope. Kind 0 is
 * fed the outcome and, when it is non-null, opens the success screen with its title, description
 * and button text as arguments.
 */
package forgotpasswordactions;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordViewModel;
import com.telmefen.imuthoot.ui.forgotpassword.ResetPasswordFragment;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import validation.InputValidator;

/**
 * The new-password step: 0 - the password was changed: the success screen says so; 1 - the button:
 * the new password, given twice alike, is sent with the OTP; 2 and 3 - show or hide the new password
 * and its confirmation.
 */
public final class ResetPasswordCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final ResetPasswordFragment fragment;
    public final int kind;

    public ResetPasswordCallback(ResetPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The view becomes the value, which kinds 1 to 3 ignore and kind 0 would treat as a
        // non-null result.
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        ForgotPasswordViewModel model = fragment.getViewModel();
        switch (kind) {
            case 0:
                // A null value, such as a cleared or initial LiveData value, leads nowhere.
                if (value != null) {
                    Bundle args = new Bundle();
                    args.putString("title", fragment.getString(R.string.password_changed));
                    args.putString("description", fragment.getString(R.string.password_changed_message));
                    args.putString("button_text", fragment.getString(R.string.sign_in));
                    NavHostFragment.findNavController(fragment).navigate(R.id.successFragment, args);
                }
                break;
            case 1:
                String password = fragment.binding.newPasswordInput.getText().toString();
                String confirm = fragment.binding.confirmPasswordInput.getText().toString();
                // Blankness is checked first, so two empty fields give the enter-password message
                // rather than a mismatch.
                if (InputValidator.isBlank(password) || InputValidator.isBlank(confirm)) {
                    Toast.makeText(fragment.requireContext(), R.string.enter_password, Toast.LENGTH_LONG).show();
                } else if (!password.equals(confirm)) {
                    Toast.makeText(fragment.requireContext(), R.string.passwords_do_not_match, Toast.LENGTH_LONG).show();
                } else {
                    // Both values are put on the model before the launch, because the action is
                    // handed only the model and no password.
                    model.newPassword = password;
                    model.confirmPassword = confirm;
                    // viewModelScope ties the request to the view model's life rather than the
                    // fragment's view, and the null passed to the action is its completion.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                            CoroutineStart.DEFAULT, new UpdatePasswordAction(model, null));
                }
                break;
            case 2:
                toggle(fragment.binding.newPasswordInput);
                break;
            case 3:
                toggle(fragment.binding.confirmPasswordInput);
                break;
            // Any kind other than 0 to 3 fails at its first call, not at construction.
            default:
                throw new IllegalStateException("No reset-password action " + kind);
        }
        return Unit.INSTANCE;
    }

    /** Shows the password typed, or hides it again. */
    public static void toggle(EditText input) {
        // A masked field carries PasswordTransformationMethod, so its presence means hidden, and
        // the swap shows the text; otherwise it masks it again.
        boolean hidden = input.getTransformationMethod() instanceof PasswordTransformationMethod;
        input.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Changing the transformation can move the cursor, so this puts it back after the last
        // character.
        input.setSelection(input.getText().length());
    }
}
