/*
 * Handles the forgotten-password form, with one instance per kind; onClick passes the clicked view
 * to invoke, and each call first gets the view model through the fragment's delegate. Kind 1
 * checks the form and starts RequestPasswordOtpAction, which on success posts the server's answer
 * to otpEvents. Kind 0 receives that answer, navigates to the OTP screen and tells it where the
 * OTP went. The mobile number is stored on the fragment at launch, but the view model stores it
 * only after a successful answer.
 */
package forgotpasswordactions;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;

import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.ui.ValidateOTPFragment;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordFragment;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordViewModel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import validation.InputValidator;

/**
 * The forgotten-password form: 0 - the OTP went out: the OTP screen opens (the answer is taken, so
 * coming back to the form does not open it again); 1 - the button: a ten-digit mobile number (and the
 * username) asks for an OTP.
 */
public final class ForgotPasswordCallback implements View.OnClickListener, Function1<Object, Unit> {
    public final ForgotPasswordFragment fragment;
    public final int kind;

    public ForgotPasswordCallback(ForgotPasswordFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        invoke(view);
    }

    @Override
    public Unit invoke(Object value) {
        ForgotPasswordViewModel model = (ForgotPasswordViewModel) fragment.viewModel$delegate.getValue();
        if (kind == 0) {
            // A null value is skipped; this is also the value set a few lines down, which sends
            // this observer a null it ignores.
            if (value == null) {
                return Unit.INSTANCE;
            }
            model.otpEvents.setValue(null);
            NavHostFragment.findNavController(fragment).navigate(R.id.validateOTPFragment);
            Fragment host = fragment.requireActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // Running the pending transactions finishes the navigation at once, so the OTP
            // fragment is already among the host's children for the lookup below.
            host.getChildFragmentManager().executePendingTransactions();
            // Only the first child fragment is examined; if it is not the OTP screen, no message
            // is shown.
            Fragment current = host.getChildFragmentManager().getFragments().get(0);
            if (current instanceof ValidateOTPFragment) {
                ((ValidateOTPFragment) current).showMessage(current.getString(R.string.otp_sent_to, model.mobileNumber));
            }
        } else if (kind == 1) {
            String mobile = fragment.binding.mobileNumberInput.getText().toString().trim();
            String username = fragment.binding.usernameInput.getText().toString().trim();
            // The username is checked first, so when both fields are bad only the username toast
            // appears.
            if (InputValidator.isBlank(username)) {
                Toast.makeText(fragment.requireContext(), R.string.enter_username, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            // The number must be exactly ten ASCII digits after trimming: "9876543210" passes,
            // "98765 43210" or a leading "+91" fails.
            if (!mobile.matches("\\d{10}")) {
                Toast.makeText(fragment.requireContext(), R.string.enter_valid_mobile, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            }
            fragment.mobileNumber = mobile;
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new RequestPasswordOtpAction(model, username, mobile, null));
        }
        return Unit.INSTANCE;
    }
}
