/*
 * Runs the two-stage sign-up in one sheet against MobileNumberSignUpViewModel. Each button checks
 * its input locally first and shows any problem in errorText, then hands the work to the view
 * model. Answers come back through errorMessage and through otpResponse, which carries both stages
 * and is told apart by type. The set-MPIN step gets its data by copying the view model's values
 * into the activity's AuthViewModel before the sheet is dismissed.
 */
package com.telmefen.imuthoot.ui.auth.mobilenosignup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.telmefen.imuthoot.R;
import com.telmefen.imuthoot.data.api.response.MPINRegisterOTPResponse;
import com.telmefen.imuthoot.data.api.response.StatusResponse;
import com.telmefen.imuthoot.ui.auth.AuthActivity;
import com.telmefen.imuthoot.ui.auth.AuthViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import signup.VerifyOtpBlock;

/**
 * Sign-up by mobile number, a sheet over the sign-in screen (MobileSignupContainerFragment shows it):
 * a ten-digit mobile number gets an OTP, the OTP is checked, and the set-MPIN page opens with what
 * it saves the MPIN with. Closing the sheet closes the sign-in screen.
 */
public final class MobileNumberSignUpFragment extends BottomSheetDialogFragment {
    public MobileSignupContainerFragment containerFragment;
    private EditText mobileInput;
    private EditText otpInput;
    private TextView messageText;
    private TextView errorText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_mobile_signup, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mobileInput = view.findViewById(R.id.et_signup_mobile);
        otpInput = view.findViewById(R.id.et_signup_otp);
        messageText = view.findViewById(R.id.tv_signup_message);
        errorText = view.findViewById(R.id.tv_signup_error);
        View otpGroup = view.findViewById(R.id.signup_otp_group);
        // The sheet owns this view model, so it lives only as long as the sheet, while the
        // activity's default factory builds it.
        MobileNumberSignUpViewModel model = new ViewModelProvider(this, requireActivity().getDefaultViewModelProviderFactory())
                .get(MobileNumberSignUpViewModel.class);
        view.findViewById(R.id.btn_signup_get_otp).setOnClickListener(v -> {
            String mobile = mobileInput.getText().toString().trim();
            // matches needs the whole text to be exactly ten digits. "9876543210" passes, while
            // "98765 43210" or "+919876543210" fails; trim only removed the outer spaces.
            if (!mobile.matches("\\d{10}")) {
                showError(getString(R.string.enter_valid_mobile));
                return;
            }
            errorText.setVisibility(View.GONE);
            model.requestOtp(mobile, String.valueOf(model.signUpFlowType));
        });
        view.findViewById(R.id.btn_signup_verify).setOnClickListener(v -> {
            String otp = otpInput.getText().toString().trim();
            if (otp.isEmpty()) {
                showError(getString(R.string.enter_otp));
                return;
            }
            errorText.setVisibility(View.GONE);
            // The check runs in the view model's scope, so it keeps going across view recreation
            // and is cancelled only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new VerifyOtpBlock(model, otp, null));
        });
        model.errorMessage.observe(getViewLifecycleOwner(), message -> showError(String.valueOf(message)));
        model.otpResponse.observe(getViewLifecycleOwner(), value -> {
            // A send-OTP answer reveals the OTP entry, and a status answer means the OTP was
            // accepted. Any other value is ignored.
            if (value instanceof MPINRegisterOTPResponse) {
                messageText.setText(getString(R.string.otp_sent_to, model.mobileNumber));
                otpGroup.setVisibility(View.VISIBLE);
                otpInput.requestFocus();
            } else if (value instanceof StatusResponse) {
                openSetMpin(model);
            }
        });
    }

    /**
     * The OTP was right: the set-MPIN page builds its request (mobile number, OTP, secret key, customer,
     * rooted flag, push token, latitude, longitude) from these fields of the sign-in screen's view model.
     */
    private void openSetMpin(MobileNumberSignUpViewModel model) {
        AuthActivity activity = (AuthActivity) requireActivity();
        AuthViewModel auth = activity.getAuthViewModel();
        // Values go into AuthViewModel fields in the order the set-MPIN page reads them: userId
        // gets the mobile number, customerId the OTP, deviceId the reference id and deviceType the
        // customer id. The later fields get the flag, the token and the coordinates.
        auth.userId = model.mobileNumber;
        auth.customerId = model.otp;
        auth.deviceId = model.referenceId;
        auth.deviceType = model.customerId;
        auth.isExistingCustomer = auth.isRegistrationComplete;
        // A missing push token is sent as the empty string, and the coordinates below are stored
        // as their text.
        auth.loginType = auth.deviceToken == null ? "" : auth.deviceToken;
        auth.appVersion = String.valueOf(auth.latitude);
        auth.osVersion = String.valueOf(auth.longitude);
        // dismiss does not call onCancel, so moving on to set the MPIN does not finish the
        // activity the way cancelling the sheet does.
        dismiss();
        activity.messageView.navigate(R.id.setMPINFragment);
    }

    private void showError(String message) {
        errorText.setText(message);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The activity may already be gone when the sheet is cancelled, hence the null check.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
