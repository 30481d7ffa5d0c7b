/*
 * One handler class serves every registration control and the error observer, picking its action
 * from the kind fixed at construction. Clicks go through onClick into invoke, so a view click and
 * an observed value take the same path. Submitting runs its checks in a fixed order and stops at
 * the first one that fails, posting a ResultError with code 101 to the view model. Only when every
 * check passes is a RegisterRequest built and a RegisterCoroutine launched in the view model's
 * scope.
 */
package registration;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import authflow.RegisterCoroutine;
import forgotpasswordactions.ResetPasswordCallback;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.request.RegisterRequest;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.ui.auth.register.RegisterFragment;

import bindings.WithdrawalProcessingBinding;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import result.ResultError;
import utils.ViewUtils;

/**
 * The registration form: 0 - the button: the form is checked (every field but the referral code
 * filled in, a ten-digit mobile number, an e-mail address, the password given twice alike, the terms
 * accepted; a fault goes to passwordResetResult) and sent; 1 - the sign-in row: back to signing in;
 * 2 - the terms text: the terms and conditions open; 3 and 4 - show or hide the password and its
 * confirmation; 5 - a fault in the form is shown.
 */
public final class RegisterCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final RegisterFragment fragment;
    public final int kind;

    public RegisterCallback(RegisterFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The clicked view becomes the value, and only kind 5 reads it.
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        // The binding is read from the fragment on each call rather than captured when the handler
        // is built.
        WithdrawalProcessingBinding form = fragment.binding;
        switch (kind) {
            case 0:
                submit(form, fragment.getViewModel());
                break;
            case 1:
                NavHostFragment.findNavController(fragment).navigate(R.id.loginBSContainerFragment);
                break;
            case 2:
                ViewUtils.openUrl(fragment.getContext(), fragment.getString(R.string.terms_and_condition_url));
                break;
            case 3:
                ResetPasswordCallback.toggle(form.passwordInput);
                break;
            case 4:
                ResetPasswordCallback.toggle(form.confirmPasswordInput);
                break;
            case 5:
                // Anything that is not a ResultError, or a ResultError with a null message, shows
                // nothing.
                if (value instanceof ResultError && ((ResultError) value).getMessage() != null) {
                    Toast.makeText(fragment.requireContext(), ((ResultError) value).getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                // A kind outside 0 to 5 fails only when the handler is first used, not when it is
                // built.
                throw new IllegalStateException("No registration action " + kind);
        }
        return Unit.INSTANCE;
    }

    private void submit(WithdrawalProcessingBinding form, AuthViewModel model) {
        // The lambda can capture only effectively final locals, so a one-element array carries
        // back what the validator passes to it.
        String[] blank = {null};
        if (model.inputValidator.checkBlanks(hint -> {
            blank[0] = hint;
            return Unit.INSTANCE;
        }, form.firstInput, form.lastNameInput, form.emailInput, form.mobileInput, form.usernameInput,
                form.passwordInput, form.confirmPasswordInput)) {
            // That value fills the field_required placeholder; the referral field is not among
            // those checked, so it may be empty.
            fault(model, fragment.getString(R.string.field_required, blank[0]));
        } else if (!text(form.mobileInput).matches("\\d{10}")) {
            fault(model, fragment.getString(R.string.enter_valid_mobile));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(text(form.emailInput)).matches()) {
            fault(model, fragment.getString(R.string.enter_valid_email));
        } else if (!form.passwordInput.getText().toString().equals(form.confirmPasswordInput.getText().toString())) {
            fault(model, fragment.getString(R.string.passwords_do_not_match));
        } else if (!form.termsCheckBox.isChecked()) {
            fault(model, fragment.getString(R.string.error_accept_terms));
        } else {
            // The referral code is sent trimmed, even when it is empty.
            RegisterRequest request = new RegisterRequest(text(form.firstInput), text(form.lastNameInput),
                    text(form.emailInput), text(form.mobileInput), text(form.usernameInput),
                    form.passwordInput.getText().toString(), text(form.referralInput), "0", "", "", false);
            // The coroutine runs in the view model's scope, so it is cancelled when the view model
            // is cleared, not when the fragment's view goes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new RegisterCoroutine(model, request, null));
        }
    }

    private static void fault(AuthViewModel model, String message) {
        // Every form fault uses code 101 and goes through this one LiveData.
        model.passwordResetResult.setValue(new ResultError(101, message));
    }

    private static String text(android.widget.EditText input) {
        // Surrounding whitespace is trimmed, so a field of spaces gives empty text here.
        return input.getText().toString().trim();
    }
}
