/*
 * Signs the customer in with a username and password through the activity-wide AuthViewModel and
 * reacts to its loginResult. The login button starts the sign-in, and the observer either
 * dismisses the sheet for the OTP screen or shows the refusal. The other links open the recovery
 * screens or the registration page of AuthActivity's navigation.
 */
package loginsheet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import authflow.AuthStateCallback;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.LoginResponse;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;
import com.telmefen.imuthoot.ui.forgotpassword.ForgotPasswordActivity;
import com.telmefen.imuthoot.ui.forgotusername.ForgotUsernameActivity;

import result.ResultError;

/**
 * The username-and-password sign-in, a sheet over the sign-in screen (LoginBSContainerFragment shows
 * it): the sign-in goes through the activity's AuthViewModel; when the server sent an OTP the sheet
 * closes and the OTP screen opens. Its links open the forgotten username and password screens and
 * the registration form. Closing the sheet closes the sign-in screen.
 */
public final class LoginBottomSheet extends BottomSheetDialogFragment {
    /**
     * Set only by the one-argument constructor, so it is null when the framework recreates the
     * sheet.
     */
    public Fragment containerFragment;
    private EditText usernameInput;
    private EditText passwordInput;
    private TextView errorText;

    /**
     * The fragment manager recreates the sheet through this constructor after a configuration
     * change or process restore.
     */
    public LoginBottomSheet() {
    }

    public LoginBottomSheet(Fragment containerFragment) {
        this.containerFragment = containerFragment;
    }

    /**
     * The provider is scoped to the activity, so each call returns the same AuthViewModel that the
     * activity and its other fragments use.
     */
    private AuthViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(AuthViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_login, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        usernameInput = view.findViewById(R.id.et_login_username);
        passwordInput = view.findViewById(R.id.et_login_password);
        errorText = view.findViewById(R.id.tv_login_error);
        AuthViewModel model = getViewModel();
        view.findViewById(R.id.btn_login).setOnClickListener(v -> {
            // A refusal from an earlier try is hidden as soon as a new try starts.
            errorText.setVisibility(View.GONE);
            String password = passwordInput.getText().toString();
            // The username is trimmed but the password is not, so spaces in a password count. The
            // same untrimmed password goes into the session token.
            model.login(usernameInput.getText().toString().trim(), password, model.generateSessionToken(password, false), true);
        });
        view.findViewById(R.id.tv_forgot_username).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), ForgotUsernameActivity.class)));
        view.findViewById(R.id.tv_forgot_password).setOnClickListener(v ->
                startActivity(new Intent(requireActivity(), ForgotPasswordActivity.class)));
        view.findViewById(R.id.tv_register).setOnClickListener(v -> {
            // The cast ties the sheet to AuthActivity; any other host throws ClassCastException
            // here.
            AuthActivity activity = (AuthActivity) requireActivity();
            dismiss();
            activity.messageView.navigate(R.id.registerFragment);
        });
        // LiveData hands a new observer its current value at once, so whatever the result holds
        // after this reset is handled as soon as the sheet opens.
        model.resetLoginResult();
        // Observing with the view lifecycle removes the observer in onDestroyView, so a recreated
        // view does not get a second one.
        model.loginResult.observe(getViewLifecycleOwner(), this::onLoginResult);
    }

    /** The sign-in's answer: an OTP was sent (the OTP screen opens) or a refusal, shown on the sheet. */
    private void onLoginResult(Object value) {
        // Any other value, null included, is ignored.
        if (value instanceof LoginResponse) {
            AuthActivity activity = (AuthActivity) requireActivity();
            // The mobile number is read before dismiss and formatted into the OTP screen's
            // message.
            String mobile = ((LoginResponse) value).getMobile_number();
            dismiss();
            AuthStateCallback.showOtpScreen(activity, getString(R.string.otp_sent_to, mobile));
        } else if (value instanceof ResultError) {
            ResultError error = (ResultError) value;
            // Code 102 shows a local message; any other code shows the server's text. Example:
            // code 102 gives username_not_of_device, and code 5 gives error.getMessage().
            errorText.setText(error.getCode() == 102 ? getString(R.string.username_not_of_device) : error.getMessage());
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs only for back or outside-touch cancellation, not for dismiss(), so the OTP
        // and register paths keep the activity open. The check covers a sheet already detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
